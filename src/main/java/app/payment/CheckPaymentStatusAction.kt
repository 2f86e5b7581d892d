/*
 * Checks where the payment for one order stands, guarded by the view model's ongoing-payment test
 * for orderId. startPaymentFlow queries the transaction status and lets
 * TransactionDetailStatusCallback decide whether to cancel. initiatePayment checks the MPOS order
 * status through OrderPaymentStatusCallback. With no ongoing payment, or when the order is
 * missing, status 48 is posted instead.
 */
package app.payment

import android.util.Log
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import timber.log.Timber

class CheckPaymentStatusAction(
        val viewModel: PaymentViewModel,
        val orderId: String
) : PaymentActions {

    override fun startPaymentFlow() {
        Log.i("refreshView", "view model checkOrderPaymentStatus")
        if (viewModel.isOngoingPaymentFor(orderId)) {
            viewModel.getEzetapTransactionStatus(TransactionDetailStatusCallback(viewModel))
        } else {
            Timber.i("event checkOrderPaymentStatus payment not yet initialized")
            viewModel.paymentStatus.setValue(PaymentStatus(48, "Initiate payment page"))
        }
    }

    override fun reportMissingOrder() {
        viewModel.paymentStatus.setValue(PaymentStatus(48, "Initiate payment page"))
    }

    override fun initiatePayment() {
        Log.i("refreshView", "view model checkOrderPaymentStatus")
        if (viewModel.isOngoingPaymentFor(orderId)) {
            viewModel.checkMposOrderStatus(OrderPaymentStatusCallback(viewModel))
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(48, "Initiate payment page"))
            Timber.i("event checkOrderMposPaymentStatus payment not yet initialized")
        }
    }


}
