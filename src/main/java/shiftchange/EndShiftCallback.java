package shiftchange;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import app.callbacks.ActionCallback;

/**
 * Confirms the end of the shift while the driver is on a break (shift state 2). An accepted shift
 * change also resets the stored break record, so no separate break request is sent.
 */
public final class EndShiftCallback implements ActionCallback {

    public final OrderListActivity activity;

    public EndShiftCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.progressLoader.show();
        activity.viewModel.updateShiftStatus(false);
    }
}
