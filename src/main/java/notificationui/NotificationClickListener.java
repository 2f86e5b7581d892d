/*
 * Click handler shared by two adapters, chosen by the type code: 0 handles a driver notification
 * row and any other code handles a bill history row. For a notification of type "CHAT", it stores
 * the order's display id as the dialog fragment's label and loads that order's chat messages into
 * the view model's LiveData. Other notification types do nothing. A bill history click forwards
 * the row's model to the adapter's listener along with two empty strings.
 */
package notificationui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.billhistory.BillHistoryAdapter;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel;
import com.braratro.ondemandonduty.ui.notification.DriverNotificationAdapter;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NotificationClickListener implements View.OnClickListener {
    public final int type;
    public final Object data;
    public final Object owner;

    /**
     * The owner is the adapter that built the row, and data is that row's model.
     */
    public NotificationClickListener(RecyclerView.Adapter adapter, Object data, int i) {
        this.type = i;
        this.owner = adapter;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DriverNotificationAdapter adapter = (DriverNotificationAdapter) this.owner;
                DriverNotification notification = (DriverNotification) this.data;
                Objects.requireNonNull(adapter);
                if (notification.getType().equals("CHAT")) {
                    NotificationListener notificationListener = adapter.listener;
                    String displayOrderId = notification.getDisplayOrderId();
                    // The adapter's listener must be the NotificationDialogFragment, or this cast
                    // fails.
                    NotificationDialogFragment notificationDialogFragment = (NotificationDialogFragment) notificationListener;
                    notificationDialogFragment.label = displayOrderId;
                    NotificationViewModel notificationViewModel = notificationDialogFragment.viewModel;
                    // The DAO query and setValue run on the click's thread, and LiveData.setValue
                    // requires the main thread.
                    notificationViewModel.chatMessages.setValue(notificationViewModel.interactor.chatMessageDao.getChatMessages(displayOrderId));
                    return;
                }
                return;
            default:
                BillHistoryAdapter adapter2 = (BillHistoryAdapter) this.owner;
                BillHistoryListModel model = (BillHistoryListModel) this.data;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(model, "$billHistoryModel");
                // The bill history branch passes empty strings for the first two arguments and
                // only the model carries data.
                adapter2.getListener().showBillHistory("", "", model);
        }
    }
}
