/*
 * Publishes the payment status, except for ids 43 and 44, which instead trigger cancelMposOrder
 * for the transaction; CancelPaymentStatusCallback then publishes that result unchanged.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class ReferencePaymentStatusCallback(
    private val viewModel: PaymentViewModel,
    private val transactionId: String,
) : ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        if (response.id == 43 || response.id == 44) {
            viewModel.cancelMposOrder(transactionId, CancelPaymentStatusCallback(viewModel))
            return
        }
        viewModel.paymentStatus.setValue(response)
    }
}
