/*
 * Intercepts back presses on the document proof screen. While a mandatory document is requested it
 * keeps the user on the screen with a toast; otherwise it finishes the host activity.
 */
package app.payment

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.braratro.ondemandonduty.R

class BackPressCallback(private val fragment: DocumentProofFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val requestedType = fragment.requestedType
        // The match is case-sensitive, so a null type, "mandatory" or any other value lets the
        // activity close.
        if (requestedType != null && requestedType.equals("MANDATORY", ignoreCase = false)) {
            // A mandatory document has to be filled before leaving
            Toast.makeText(fragment.context, R.string.please_fill_document_info, Toast.LENGTH_SHORT).show()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
