/*
 * Intercepts the system back press for a PackageDetailFragment: a requestedType of exactly
 * "MANDATORY" (case-sensitive) shows a please-enter-package toast and keeps the screen open, while
 * any other value, or null, finishes the host activity.
 */
package app.packages

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.braratro.ondemandonduty.R

class RejectBackCallback( private val rejectFragment:PackageDetailFragment):OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if(null!=rejectFragment.requestedType&&rejectFragment.requestedType.equals("MANDATORY")) {
            Toast.makeText(rejectFragment.context, R.string.please_enter_package, Toast.LENGTH_SHORT).show()
        }else{
            rejectFragment.requireActivity().finish()
        }
    }

}
