package listeners;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Shows the driver's username from the stored settings in the order list's header.
 */
public final class UserNameObserver implements Observer<String> {

    public final OrderListActivity activity;

    public final int kind;

    public UserNameObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String username) {
        activity.driverName.setText(username);
    }
}
