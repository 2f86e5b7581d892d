package logout;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import app.callbacks.ActionCallback;

/**
 * Confirms the logout offered on the order list when no shift is running; the view model sends
 * the logout and reports it through its logout status.
 */
public final class LogoutCallback implements ActionCallback {

    public final OrderListActivity activity;

    public LogoutCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.logout();
    }
}
