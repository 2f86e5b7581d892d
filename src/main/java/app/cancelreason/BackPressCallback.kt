/*
 * Sends system back presses to the fragment's own onBackPressed, and is enabled from creation.
 */
package app.cancelreason

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: ClientReasonFragment) :
   OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}
