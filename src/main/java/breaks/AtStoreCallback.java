package breaks;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import app.callbacks.ActionCallback;

/**
 * Confirms that the driver is at the store; DriverStatusCallback handles the answer.
 */
public final class AtStoreCallback implements ActionCallback {

    public final OrderListActivity activity;

    public AtStoreCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.changeDriverStatus();
    }
}
