/*
 * Intercepts back for a SelectedPackageFragment: a requestType of exactly "MANDATORY"
 * (case-sensitive) shows a please-enter-sign toast and keeps the screen, while any other value, or
 * null, finishes the activity.
 */
package app.packages

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.braratro.ondemandonduty.R

class SignBackCallback( private val signFragment:SelectedPackageFragment):OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if(null!=signFragment.requestType&&signFragment.requestType.equals("MANDATORY")) {
            Toast.makeText(signFragment.context, R.string.please_enter_sign, Toast.LENGTH_SHORT).show()
        }else{
            signFragment.requireActivity().finish()
        }
    }

}
