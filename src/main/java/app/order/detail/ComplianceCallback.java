/*
 * Reports the result of a compliance request to the order detail screen: it sets complianceResult
 * to "1" on success and "0" on error, and ignores the reply body.
 */
package app.order.detail;

import com.braratro.ondemandonduty.model.ErrorData;

import app.driver.SyncApi;

public class ComplianceCallback implements SyncApi.ApiCallback {
    public final OrderDetailViewModel viewModel;

    public ComplianceCallback(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        this.viewModel.complianceResult.setValue("1");
    }

    @Override
    public void onError(ErrorData errorData) {
        this.viewModel.complianceResult.setValue("0");
    }
}
