/*
 * Posts each PaymentStatus it receives to the view model's paymentStatus LiveData, unchanged.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class PaymentFinalConsumer(private val viewModel: PaymentViewModel) : ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        viewModel.paymentStatus.setValue(response)
    }
}
