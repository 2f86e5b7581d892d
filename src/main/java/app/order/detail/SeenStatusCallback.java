/*
 * Handles the reply to the setAsSeen request sent by OrderDetailViewModel.onOrderLoaded. On
 * success it sets the order's seen flag in the local database; on failure it only logs and leaves
 * the flag unset.
 */
package app.order.detail;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;

import app.driver.SyncApi;
import timber.log.Timber;

public class SeenStatusCallback implements SyncApi.ApiCallback {
    public final OrderDetailViewModel viewModel;
    public final OrderDetailResponse order;

    public SeenStatusCallback(OrderDetailViewModel viewModel, OrderDetailResponse order) {
        this.viewModel = viewModel;
        this.order = order;
    }

    /**
     * The reply body is ignored; only the order held from the request is used.
     */
    @Override
    public void onSuccess(Object result) {
        // Mark order as seen in local database
        this.viewModel.orderRepository.orderDao.updateSeenStatus(
                this.order.getExternalId(),
                true
        );

        Timber.d("POST ORDER SEEN SUCCESSFULL");
    }

    @Override
    public void onError(ErrorData errorData) {
        // Log the error message from the error data
        Timber.e("POST ORDER SEEN FAILED " + errorData.getMessage());
    }
}
