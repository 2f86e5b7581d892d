/*
 * Handles the reply to an mPOS payment initiation. It logs the request and the reply as JSON, then
 * either publishes a success status and starts status polling, or publishes a failure status. On
 * error it stops polling, publishes the error message and logs the exception.
 */
package app.payment

import io.reactivex.observers.DisposableSingleObserver
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse

@Instrumented
class PaymentInitiateCallback(val viewModel: PaymentViewModel, val orderId: String, val paymentRequest: MposPaymentRequest, val paymentDetail: Detail) : DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        // The reply arrives typed as Any and is cast here, so a reply of any other type throws
        // ClassCastException.
        response as MposPaymentResponse
        viewModel.logRequest(
            "MposPaymentInitiate",
            1,
            orderId,
            GsonInstrumentation.toJson(Gson(), paymentRequest),
            GsonInstrumentation.toJson(Gson(), response)
        )
        // Only returnCode 0 counts as success; for example, a code of 5 publishes status 21 with
        // "Initialize failed :5".
        if (response.returnCode == 0) {
            viewModel.saveNotification("mpos", paymentDetail, orderId, response.returnCode.toString())
            viewModel.paymentStatus.setValue(PaymentStatus(20, "Initiate successfully"))
            // Polling gets 30 retries, and its first run is posted 20 × 1000 = 20000 ms later; the
            // pending order id is set after posting but before that run.
            viewModel.poller.setRetryCount(30)
            viewModel.handler!!.postDelayed(viewModel.statusPoller, (20 * 1000).toLong());
            viewModel.poller.setPendingOrderId(orderId)
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(21, "Initialize failed :" + response.returnCode))
        }
    }
    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
        viewModel.paymentStatus.setValue(PaymentStatus(22, e.localizedMessage))
        viewModel.logRequest("MposPaymentInitiate", 1, orderId, GsonInstrumentation.toJson(Gson(), paymentRequest), GsonInstrumentation.toJson(Gson(), e.fillInStackTrace()))
    }
}
