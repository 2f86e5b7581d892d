/*
 * Passes statuses with id 10 or 52 through unchanged. Any other id is replaced by status 45, which
 * keeps the original message.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class PaymentStatusConsumer(private val viewModel: PaymentViewModel) : ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        if (response.id == 10 || response.id == 52) {
            viewModel.paymentStatus.setValue(response)
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(45, response.message))
        }
    }
}
