/*
 * Publishes the payment status for ids 10 and 52; any other id resets the ongoing payment and
 * retries it through retryPaymentOnClick with the same transaction and external ids.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class RetryPaymentStatusCallback(
    private val viewModel: PaymentViewModel,
    private val transactionId: String,
    private val externalId: String,
) : ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        if (response.id == 10 || response.id == 52) {
            viewModel.paymentStatus.setValue(response)
        } else {
            viewModel.resetOngoingPayment()
            viewModel.retryPaymentOnClick(transactionId, externalId)
        }
    }
}
