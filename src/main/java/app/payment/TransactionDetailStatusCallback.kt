/*
 * Handles a transaction status result from CheckPaymentStatusAction. Ids 10 and 52 are posted
 * unchanged. Any other id is logged and triggers a payment cancel, whose outcome goes to
 * CancelFailedStatusCallback.
 */
package app.payment

import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import timber.log.Timber

class TransactionDetailStatusCallback(private val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 10 || paymentStatus.id == 52) {
            viewModel.paymentStatus.value = paymentStatus
        } else {
            Timber.i("event getTransactionDetailOnCheckOrderPaymentStatusCancelFailed and transaction failed")
            viewModel.cancelEzetapPayment(CancelFailedStatusCallback(viewModel))
        }
    }
}
