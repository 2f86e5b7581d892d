package app.order.detail;

import com.braratro.ondemandonduty.model.ErrorData;

import app.driver.SyncApi;

/**
 * Result of the setPaid request sent once the order is completed. Success marks the action done,
 * so the screen shows the completed time; an error is shown like any other status error.
 */
public class SetPaidCallback implements SyncApi.ApiCallback {
    public final OrderDetailViewModel viewModel;

    public SetPaidCallback(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        this.viewModel.actionDone.setValue(true);
    }

    @Override
    public void onError(ErrorData errorData) {
        this.viewModel.statusError.setValue(errorData);
    }
}
