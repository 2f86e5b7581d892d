/*
 * Handles the result of the cancel request started by TransactionDetailStatusCallback. Ids 17 and
 * 18 start a fresh transaction status query, whose result ClearPaymentStatusCallback takes; any
 * other status is posted unchanged.
 */
package app.payment

import android.util.Log
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class CancelFailedStatusCallback(private val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 18 || paymentStatus.id == 17) {
            Log.i("refreshView", "view model getTransactionDetailOnCheckOrderPaymentStatusCancelFailed")
            viewModel.getEzetapTransactionStatus(ClearPaymentStatusCallback(viewModel))
        } else {
            viewModel.paymentStatus.setValue(paymentStatus)
        }
    }
}
