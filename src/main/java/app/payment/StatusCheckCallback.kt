/*
 * Handles each response of the card payment status poll and turns it into a PaymentStatus on the
 * view model. Each call logs the request together with the response or error, under the ongoing
 * card payment order id. Terminal outcomes stop the handler-based poller before publishing, while
 * in-progress codes publish id 6 and leave polling running. The timeout and done cases then
 * request the transaction details through a result consumer.
 */
package app.payment

import android.util.Log
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.ezetap.PaymentStatusRequest
import com.braratro.ondemandonduty.model.ezetap.PaymentStatusResponse
import io.reactivex.observers.DisposableSingleObserver

@Instrumented
class StatusCheckCallback(
    private val viewModel: PaymentViewModel,
    private val paymentStatusRequest: PaymentStatusRequest,
    private val detail: Detail
) : DisposableSingleObserver<PaymentStatusResponse>() {

    override fun onSuccess(response: PaymentStatusResponse) {
        viewModel.logRequest(
            "StatusEzetapPayment",
            1,
            viewModel.driverPreferenceManager.getOngoingCardPaymentOrderId(),
            GsonInstrumentation.toJson(Gson(), paymentStatusRequest),
            GsonInstrumentation.toJson(Gson(), response)
        )
        // The timeout check comes first: once the stored status time reaches
        // detail.statusCallTimeout, polling stops, id 5 is published and the transaction details
        // go to PaymentResultConsumer, whatever the response says. For example, with a timeout of
        // 120 and a time of 120, this path is taken.
        if (viewModel.driverPreferenceManager.getCardPaymentStatusTime() >= detail.statusCallTimeout) {
            viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
            viewModel.paymentStatus.setValue(PaymentStatus(5, response.message))
            Log.i("refreshView", "view model getTransactionDetailOnTimeOut")
            viewModel.getEzetapTransactionStatus(PaymentResultConsumer(viewModel))
            return
        }
        if (response.success) {

            // Message codes are compared case-insensitively; a null code falls through to the
            // final else branch, which stops polling and publishes id 7.
            if (response.messageCode != null && response.messageCode.equals(
                    "P2P_DEVICE_TXN_DONE",
                    true
                )
            ) {
                // Device completion ends polling, publishes id 4, and fetches the details with
                // PaymentFinalConsumer instead of PaymentResultConsumer.
                viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
                viewModel.paymentStatus.setValue(PaymentStatus(4, response.message))
                Log.i("refreshView", "view model getTransactionDetailOnStatusAPISuccess")

                viewModel.getEzetapTransactionStatus(
                    PaymentFinalConsumer(viewModel)
                )
            } else if (response.messageCode != null && (response.messageCode.equals(
                    "P2P_DEVICE_SENT",
                    true
                ) || response.messageCode.equals(
                    "P2P_DEVICE_RECEIVED",
                    true
                ) || response.messageCode.equals(
                    "P2P_STATUS_QUEUED",
                    true
                ) || response.messageCode.equals(
                    "P2P_STATUS_UNKNOWN",
                    true
                ))
            ) {
                // Sent, received, queued and unknown codes are still pending, so polling is not
                // stopped here.
                viewModel.paymentStatus.setValue(PaymentStatus(id = 6, message = response.message))
            } else if (response.messageCode != null && (response.messageCode.equals(
                    "P2P_STATUS_IN_EXPIRED",
                    true
                ) || response.messageCode.equals(
                    "P2P_DEVICE_CANCELED",
                    true
                ) || response.messageCode.equals(
                    "P2P_STATUS_IN_CANCELED_FROM_EXTERNAL_SYSTEM",
                    true
                ))
            ) {
                // Expired and cancelled codes stop polling with id 8, set apart from the id 7 used
                // for other failures.
                viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
                viewModel.paymentStatus.setValue(PaymentStatus(id = 8, message = response.message))
            } else {
                viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
                viewModel.paymentStatus.setValue(PaymentStatus(id = 7, message = response.errorMessage))
            }
        } else {
            // An unsuccessful response uses errorMessage, not message, as the text for id 7.
            viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
            viewModel.paymentStatus.setValue(PaymentStatus(id = 7, message = response.errorMessage))
        }
    }

    override fun onError(e: Throwable) {
        viewModel.logRequest(
            "StatusEzetapPayment",
            1,
            viewModel.driverPreferenceManager.getOngoingCardPaymentOrderId(),
            GsonInstrumentation.toJson(Gson(), paymentStatusRequest),
            GsonInstrumentation.toJson(Gson(), e.fillInStackTrace())
        )
        // An error stops polling only once the stored time reaches detail.statusCallRetry; before
        // that the poller keeps running, and id 9 is published for every error either way.
        if (viewModel.driverPreferenceManager.getCardPaymentStatusTime() >= detail.statusCallRetry) {
            viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
        }
        viewModel.paymentStatus.setValue(PaymentStatus(id = 9, message = e.localizedMessage))
        e.printStackTrace()
    }
}
