/*
 * Completes the order after the route change post. On failure it logs and sets proofSaved to
 * false. On success it posts the promise schedule, marks the order Finished in the local database
 * and clears the update-order-list preference. It sets proofSaved to true only after those steps.
 */
package app.payment

import app.driver.SyncApi
import timber.log.Timber
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.model.ErrorData

class PostOrderRouteCallback(private val viewModel: OrderProofViewModel, private val orderDetail: OrderDetailResponse) : SyncApi.ApiCallback<String> {
    override fun onError(errorData: ErrorData) {
        Timber.e("POST ORDER CHANGE ROUTE FAILED " + errorData.getExceptionMessage())
        viewModel.proofSaved.value = false
    }

    override fun onSuccess(response: String) {
        Timber.i("POST ORDER CHANGE ROUTE SUCCESSFULLY")
        viewModel.postPromiseSchedule(orderDetail.orderJobId)
        viewModel.orderRepository.orderDao.updateOrderStatus("Finished", orderDetail.orderJobId)
        viewModel.prefs.setUpdateOrderList(false)
        viewModel.proofSaved.value = true
    }
}
