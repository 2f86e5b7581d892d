/*
 * Publishes a payment status to the view model only for accepted ids; other ids are logged and
 * dropped.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import timber.log.Timber

class ClearPaymentStatusCallback(private val viewModel: PaymentViewModel) :
    ResultCallback<PaymentStatus> {

    override fun accept(response: PaymentStatus) {
        // Only ids 10 and 52 pass; every other id stays unpublished.
        if (response.id == 10 || response.id == 52) {
            viewModel.paymentStatus.setValue(response)
        } else {
            Timber.e("event getTransactionDetailOnCheckOrderPaymentStatusCancelFailed and transaction failed")
        }
    }
}
