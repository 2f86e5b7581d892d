/*
 * Sends the system back press to the confirm fragment's finishWithPackages. It is enabled from the
 * moment it is created.
 */
package app.packages

import androidx.activity.OnBackPressedCallback

class PackageConfirmBackCallback(val fragment: PackageConfirmFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishWithPackages()
    }
}
