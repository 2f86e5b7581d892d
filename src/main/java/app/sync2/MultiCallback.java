package app.sync2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import app.callbacks.ActionCallback;

/**
 * Confirms the end of a running shift on the order list (shift state 1, no orders left): the
 * loader shows while the shift status is sent.
 */
public final class MultiCallback implements ActionCallback {

    public final OrderListActivity activity;

    public MultiCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.progressLoader.show();
        activity.viewModel.updateShiftStatus(false);
    }
}
