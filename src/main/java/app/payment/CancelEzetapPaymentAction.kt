/*
 * Cancels the ongoing payment for one order through two entry points, each first asking the view
 * model whether orderId has a payment in progress. With none, both post status 45 with the same
 * message and stop; with one, the result goes to a callback that continues the chain.
 */
package app.payment

import android.util.Log
import timber.log.Timber
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus

class CancelEzetapPaymentAction(
        private val viewModel: PaymentViewModel,
        private val orderId: String
) : PaymentActions {

    override fun startPaymentFlow() {
        Log.i("refreshView", "view model cancelEzetapPaymentOnChangePaymentClick")
        if (viewModel.isOngoingPaymentFor(orderId)) {
            viewModel.cancelEzetapPayment(ChangePaymentCancelCallback(viewModel))
        } else {
            viewModel.paymentStatus.value = PaymentStatus(45, "Not initiated any P2P notification")
        }
    }


    override fun reportMissingOrder() {
        Timber.i("event getCancelPayment Order detail not found")
    }

    override fun initiatePayment() {
        if (viewModel.isOngoingPaymentFor(orderId)) {
            viewModel.cancelMposOrder(orderId, CancelPaymentResponseCallback(viewModel))
        } else {
            viewModel.paymentStatus.setValue(PaymentStatus(45, "Not initiated any P2P notification"))
        }
    }
}
