/*
 * Handles the reply to the sendReach request from OrderDetailViewModel.completeValidation. A reply
 * with status 1 marks the driver's additional status as REACH and advances the order through
 * updateOrderStatus with publishing on. Any other status, or a failed request, is posted to
 * reachError instead, and the order used is the one held since the request was sent.
 */
package app.order.detail;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;

import app.driver.SyncApi;

public class ReachResultCallback implements SyncApi.ApiCallback {
    public final OrderDetailViewModel viewModel;
    public final OrderDetailResponse order;

    public ReachResultCallback(OrderDetailViewModel viewModel, OrderDetailResponse order) {
        this.viewModel = viewModel;
        this.order = order;
    }

    @Override
    public void onSuccess(Object result) {
        OrderStatusResponse response = (OrderStatusResponse) result;
            if (response.getStatus() == 1) {
                this.viewModel.orderView.setDriverAdditionalStatus("REACH");
                viewModel.updateOrderStatus(order, response, true);
                } else {
                    this.viewModel.reachError.setValue(new ErrorData(1, R.string.reached_wrong_location));
                }
            }

            @Override
            public void onError(ErrorData errorData) {
                this.viewModel.reachError.setValue(errorData);
            }
}
