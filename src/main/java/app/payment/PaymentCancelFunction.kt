/*
 * A no-argument function that shows the fragment's CCOD payment view.
 */
package app.payment

class PaymentCancelFunction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCcodPaymentView()
    }
}
