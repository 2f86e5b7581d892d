package socketevents;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * The socket notification observer the order list registers on each resume; every event goes to
 * OrderListActivity.handleSocketNotification.
 */
public final class SocketNotificationObserver implements Observer<SocketNotification> {

    public final OrderListActivity activity;

    public final int kind;

    public SocketNotificationObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SocketNotification socketNotification) {
        activity.handleSocketNotification(socketNotification);
    }
}
