/*
 * Sends each back press to TakePictureFragment.finishOrWarn; passing true registers the callback
 * enabled.
 */
package app.payment

import androidx.activity.OnBackPressedCallback

class TakePictureBackCallback(val fragment: TakePictureFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishOrWarn()
    }
}
