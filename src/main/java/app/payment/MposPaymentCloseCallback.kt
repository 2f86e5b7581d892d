/*
 * Observes the single-response close-order call for a card payment, logs the request and its
 * outcome, then maps the result to a PaymentStatus for the supplied callback. Both the success
 * path and the error path log through viewModel.logRequest, with the ongoing card payment order id
 * and the original mposResponse as JSON.
 */
package app.payment

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse
import io.reactivex.observers.DisposableSingleObserver

@Instrumented
class MposPaymentCloseCallback(
    private val viewModel: PaymentViewModel,
    private val mposResponse: MposPaymentResponse,
    private val callback: ResultCallback<PaymentStatus>
) : DisposableSingleObserver<MposPaymentResponse>() {

    override fun onSuccess(response: MposPaymentResponse) {
        viewModel.logRequest(
            "MposPaymentCloseOrder",
            1,
            viewModel.driverPreferenceManager.getOngoingCardPaymentOrderId(),
            GsonInstrumentation.toJson(Gson(), mposResponse),
            GsonInstrumentation.toJson(Gson(), response)
        )
        // Return codes fold into four ids: 0 or 7 give 23 with a message built from the original
        // response, 10 or 11 give 30, 8 or 12 give 24, and any other code gives 25. For example,
        // code 11 yields id 30.
        if (response.returnCode == 0 || response.returnCode == 7) {
            callback.accept(PaymentStatus(id = 23, message = viewModel.buildMposMessage(mposResponse)))
        } else if (response.returnCode == 10 || response.returnCode == 11) {
            callback.accept(PaymentStatus(id = 30, message = viewModel.getReturnCodeMessage(response.returnCode)))
        } else if (response.returnCode == 8 || response.returnCode == 12) {
            callback.accept(PaymentStatus(id = 24, message = viewModel.getReturnCodeMessage(response.returnCode)))
        } else {
            callback.accept(PaymentStatus(25, viewModel.getReturnCodeMessage(response.returnCode)))
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.logRequest(
            "MposPaymentCloseOrder",
            1,
            viewModel.driverPreferenceManager.getOngoingCardPaymentOrderId(),
            GsonInstrumentation.toJson(Gson(), mposResponse),
            GsonInstrumentation.toJson(Gson(), e.fillInStackTrace())
        )
        // Every error produces id 26 with the exception's localized message, which can be null.
        callback.accept(PaymentStatus(26, e.localizedMessage))
    }
}
