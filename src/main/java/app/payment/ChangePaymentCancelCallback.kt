/*
 * Handles the cancel result from the cancel action's startPaymentFlow. Ids 17 and 18 start a
 * transaction status query handled by PaymentStatusConsumer; every other id is posted as status 45
 * carrying the original message.
 */
package app.payment

import android.util.Log
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class ChangePaymentCancelCallback(val viewModel: PaymentViewModel) : ResultCallback<Any> {

    override fun accept(o: Any) {
        val paymentStatus = o as PaymentStatus
        if (paymentStatus.id == 17 || paymentStatus.id == 18) {
            Log.i("refreshView", "view model getTransactionDetailOnChangePaymentClickCancelFailed")
            viewModel.getEzetapTransactionStatus(PaymentStatusConsumer(viewModel))
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(45, paymentStatus.message))
        }
    }
}
