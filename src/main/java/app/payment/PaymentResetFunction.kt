/*
 * Clears the view model's ongoing payment first, then shows the fragment's payment view.
 */
package app.payment

class PaymentResetFunction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        val paymentViewModel = fragment.paymentViewModel
        paymentViewModel.resetOngoingPayment()
        fragment.showPaymentView()
    }
}
