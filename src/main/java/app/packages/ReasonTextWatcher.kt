package app.packages

import android.text.Editable
import android.text.TextWatcher

class ReasonTextWatcher(val fragment: RejectedPackageFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * The text is saved on the fragment even when no listener is set. Only a non-null
     * reasonListener is notified.
     */
    override fun afterTextChanged(customReason: Editable) {
        val listener = fragment.reasonListener
        fragment.savedReason = customReason.toString()
        if (listener != null) {
            listener.onReasonChanged(fragment.savedReason)
        }
    }
}
