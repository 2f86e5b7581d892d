package listeners;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Follows the logout status of the order list's view model: "1" ends the session and opens the
 * login screen, any other code shows the logout error (see JobAwareActivity.logout).
 */
public final class LogoutStatusObserver implements Observer<String> {

    public final OrderListActivity activity;

    public final int kind;

    public LogoutStatusObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String status) {
        activity.logout(status);
    }
}
