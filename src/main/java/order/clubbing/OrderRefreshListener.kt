/*
 * Handles the result of a SyncApi call that returns a String. On error it sets the view model's
 * loading flag to false. On success it sets the flag to true and pushes a REFRESH_ORDERS
 * notification with text "Server" into the socket notification LiveData. Because both paths use
 * setValue, LiveData requires the callbacks to arrive on the main thread.
 */
package order.clubbing

import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.SocketNotification
import app.driver.SyncApi

class OrderRefreshListener(private val viewModel: OrderClubbingViewModel) :
    SyncApi.ApiCallback<String> {
    override fun onError(errorData: ErrorData) {
        viewModel.loading.setValue(false)
    }

    override fun onSuccess(res: String?) {
        viewModel.loading.setValue(true)
        val notification = SocketNotification().apply {
            type = "REFRESH_ORDERS"
            text = "Server"
        }
        // Nothing is posted when the view model has no socket notification stream.
        viewModel.notificationLiveData?.setValue(notification)
    }
}
