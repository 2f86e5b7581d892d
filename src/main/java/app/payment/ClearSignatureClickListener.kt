package app.payment

import android.view.View

/**
 * Wipes the signature drawn so far, so the customer can sign again.
 */
class ClearSignatureClickListener(private val fragment: SignatureFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val signatureView = fragment.signatureView ?: return
        signatureView.path.reset()
        signatureView.arl.clear()
        signatureView.drawn = false
        signatureView.invalidate()
    }
}
