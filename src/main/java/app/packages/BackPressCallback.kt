package app.packages

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.braratro.ondemandonduty.R

/**
 * Callback for handling system back press events.
 * Prevents back navigation when mandatory signatures are required.
 */
class BackPressCallback(val fragment: RejectedPackageFragment) : OnBackPressedCallback(true) {
    /**
     * The callback is enabled from construction. Any requestType containing "MANDATORY" blocks
     * back and shows a toast. Otherwise requireActivity() is finished.
     */
    override fun handleOnBackPressed() {
        val requestType = fragment.requestType
        if (requestType != null && requestType.contains("MANDATORY")) {
            Toast.makeText(fragment.context, R.string.please_enter_sign, Toast.LENGTH_SHORT).show()
        } else {
            fragment.requireActivity().finish()
        }
    }
    }
