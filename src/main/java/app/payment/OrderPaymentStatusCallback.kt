/*
 * Maps an MPOS order status result onto paymentStatus, always keeping the message. Id 41 clears
 * the view model's ongoing payment before posting status 48. Ids 42, 43 and 44 collapse into
 * status 40, and anything else passes through unchanged.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class OrderPaymentStatusCallback(private val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 41) {
            viewModel.resetOngoingPayment()
            viewModel.paymentStatus.setValue(PaymentStatus(48, paymentStatus.message))
        } else if (paymentStatus.id == 43
                || paymentStatus.id == 44
                || paymentStatus.id == 42) {
            viewModel.paymentStatus.setValue(PaymentStatus(40, paymentStatus.message))
        } else {
            viewModel.paymentStatus.setValue(paymentStatus)
        }
    }
}
