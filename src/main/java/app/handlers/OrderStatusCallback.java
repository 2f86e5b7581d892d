/*
 * Reports an order-status call to a ScanViewModel through its arrived LiveData: "1" on success and
 * "0" on any error. Both the response body and the error details are ignored.
 */
package app.handlers;

import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;

import app.driver.SyncApi;

public class OrderStatusCallback implements SyncApi.ApiCallback<OrderStatusResponse> {
    public final ScanViewModel viewModel;

    public OrderStatusCallback(ScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
    }

    @Override // app.driver.SyncApi.ApiCallback
    public void onError(ErrorData errorData) {
        this.viewModel.arrived.setValue("0");
    }

    @Override // app.driver.SyncApi.ApiCallback
    public void onSuccess(OrderStatusResponse obj) {
        this.viewModel.arrived.setValue("1");
    }
}
