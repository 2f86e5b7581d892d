/*
 * Lets the user swipe notification rows away. On a swipe, the row is removed from the adapter's
 * list and that removal is announced to the view. The removal is then persisted: chat entries are
 * flagged as removed in the chat message table, and other notifications are deleted from the
 * notification table. Exceptions are logged and swallowed, so a swipe that fails leaves the app
 * running.
 */
package notificationui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.order.DriverNotificationRepository;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.ui.notification.DriverNotificationAdapter;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;

import timber.log.Timber;

import java.util.Objects;

public class NotificationSwipeCallback extends ItemTouchHelper.Callback {

    public DriverNotificationAdapter adapter;

    public NotificationSwipeCallback(DriverNotificationAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 3084 is 12 (LEFT 4 plus RIGHT 8) in the idle byte plus 12 shifted left by 8, which is 3072,
     * in the swipe byte, the value makeMovementFlags(0, LEFT | RIGHT) produces.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe left or right, no drag.
        return 3084;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never reorders rows.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // If the holder has no position, -1 makes the get call throw, and the catch below absorbs
        // it before anything is removed.
        final int adapterPosition = viewHolder.getAdapterPosition();
        DriverNotificationAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        try {
            DriverNotification notification = adapter.notifications.get(adapterPosition);
            // Null entries are left in place and nothing is persisted for them.
            if (notification != null) {
                adapter.notifications.remove(adapterPosition);
                // notifyItemRemoved updates only this row, which keeps later positions consistent
                // with the shortened list.
                adapter.notifyItemRemoved(adapterPosition);
                NotificationListener listener = adapter.listener;
                // The merged list mixes chat messages (type "CHAT", keyed by the message id) and
                // stored notifications, so the id is applied to the table the item came from.
                int id = notification.getId();
                // The listener must be the NotificationDialogFragment to reach the view model's
                // repository.
                DriverNotificationRepository repository = ((NotificationDialogFragment) listener).viewModel.repository;
                if ("CHAT".equals(notification.getType())) {
                    repository.chatMessageDao.updateRemovedById(true, id);
                } else {
                    repository.driverNotificationDao.deleteById(id);
                }
            }
        } catch (Exception e) {
            Timber.e("Handled Exception " + e, new Object[0]);
        }
    }
}
