/*
 * Handles the MPOS cancel result. Id 27 becomes status 45 with the same message; any other id
 * starts an order status check, answered through PaymentStatusForwardCallback.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class CancelPaymentResponseCallback(
        val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 27) {
            viewModel.paymentStatus.setValue(PaymentStatus(45, paymentStatus.message))
        } else {
            viewModel.checkMposOrderStatus(PaymentStatusForwardCallback(viewModel))
        }
    }
}
