package app.packages

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation. Back submits the package list instead of the default back action.
 */
class BackPressCallback2(val fragment: PackageConfirmFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishWithPackages()
    }
}
