/*
 * Forwards an order status result. Id 39 is posted as it came, and any other id is posted as
 * status 45 with the same message.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class PaymentStatusForwardCallback(val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 39) {
            viewModel.paymentStatus.setValue(paymentStatus)
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(45, paymentStatus.message))
        }
    }
}
