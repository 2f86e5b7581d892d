/*
 * Forwards every back press to PaymentFragment.handleBackPress.
 */
package app.payment

import androidx.activity.OnBackPressedCallback

class NavigateBackCallback(private val fragment: PaymentFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackPress()
    }
}
