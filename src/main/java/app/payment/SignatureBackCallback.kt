/*
 * Sends each back press to SignatureFragment.finishOrWarn; passing true registers the callback
 * enabled.
 */
package app.payment

import androidx.activity.OnBackPressedCallback

class SignatureBackCallback(val fragment: SignatureFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishOrWarn()
    }
}
