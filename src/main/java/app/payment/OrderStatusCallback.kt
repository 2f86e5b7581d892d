/*
 * Handles a CheckOrderStatus response by logging the request and the reply. It then maps the
 * outcome to a PaymentStatus and posts that on the view model's paymentStatus LiveData. Polling
 * stops when the stored status time reaches the configured timeout, on return code 9, and on any
 * error. Every other code posts a status and leaves polling running.
 */
package app.payment

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse

@Instrumented
class OrderStatusCallback(
    private val viewModel: PaymentViewModel,
    private val request: MposPaymentRequest,
    private val detail: Detail
) : io.reactivex.observers.DisposableSingleObserver<MposPaymentResponse>() {
    override fun onSuccess(response: MposPaymentResponse) {
        viewModel.logRequest("MposPaymentStatus", 1, viewModel.driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), response))
        // The timeout is checked first, so it wins over any return code. For example, with
        // statusCallTimeout 60 and a stored time of 60, polling stops and status 35 is posted even
        // if the return code is 9.
        if (viewModel.driverPreferenceManager.cardPaymentStatusTime >= detail.statusCallTimeout) {
            viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
            viewModel.paymentStatus.setValue(PaymentStatus(35, viewModel.getReturnCodeMessage(response.returnCode)))
        } else if (response.returnCode == 9) {
            viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
            viewModel.paymentStatus.setValue(PaymentStatus(33, viewModel.buildMposMessage(response)))
        } else if (response.returnCode == 8) {
            viewModel.paymentStatus.setValue(PaymentStatus(34, viewModel.getReturnCodeMessage(response.returnCode)))
        } else if (response.returnCode != 10 && response.returnCode != 11 && response.returnCode != 12) {
            viewModel.paymentStatus.setValue(PaymentStatus(37, viewModel.getReturnCodeMessage(response.returnCode)))
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(36, viewModel.getReturnCodeMessage(response.returnCode)))
        }
    }

    override fun onError(e: Throwable) {
        viewModel.logRequest("MposPaymentStatus", 1, viewModel.driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), e.fillInStackTrace()))
        e.printStackTrace()
        viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
        // localizedMessage can be null, in which case the posted status carries no message.
        viewModel.paymentStatus.setValue(PaymentStatus(38, e.localizedMessage))
    }
}
