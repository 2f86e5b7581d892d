/*
 * Forwards every received PaymentStatus to the view model's paymentStatus LiveData as it is.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class PaymentResultConsumer(private val viewModel: PaymentViewModel) : ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        viewModel.paymentStatus.setValue(response)
    }
}
