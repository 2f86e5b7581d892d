package breaks;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import app.callbacks.ActionCallback;

/**
 * Confirms the start of a break on the order list: the loader shows while the break status is
 * sent, as when the driver ends a break.
 */
public final class StartBreakCallback implements ActionCallback {

    public final OrderListActivity activity;

    public StartBreakCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.progressLoader.show();
        activity.viewModel.updateBreakStatus(true);
    }
}
