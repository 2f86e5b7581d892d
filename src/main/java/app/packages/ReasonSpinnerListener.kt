/*
 * Reacts to a reason picked in a spinner. It stores the item's text as the fragment's savedReason
 * and passes it to reasonListener when one is set.
 */
package app.packages

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.braratro.ondemandonduty.R

class ReasonSpinnerListener(val fragment: RejectedPackageFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        val listener = fragment.reasonListener
        fragment.savedReason = adapterView.getItemAtPosition(position).toString()
        if (listener != null) {
            listener.onReasonChanged(fragment.savedReason)
        }
        // Only position 5 shows customReasonEditText; picking any other position hides it again,
        // for example moving from 5 to 2.
        if (position == 5) {
            (fragment.view?.findViewById<View>(R.id.customReasonEditText) as EditText).visibility = View.VISIBLE
        } else {
            (fragment.view?.findViewById<View>(R.id.customReasonEditText) as EditText).visibility = View.GONE
        }
    }
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
