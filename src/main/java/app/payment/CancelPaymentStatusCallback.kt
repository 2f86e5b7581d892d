/*
 * Forwards a cancellation result unchanged into the view model's paymentStatus LiveData, with no
 * filtering.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class CancelPaymentStatusCallback(private val viewModel: PaymentViewModel) :
    ResultCallback<PaymentStatus> {

    override fun accept(cancelResponse: PaymentStatus) {
        viewModel.paymentStatus.setValue(cancelResponse)
    }
}
