package app.packages

import android.text.Editable
import android.text.TextWatcher

class PackageFilterTextWatcher(private val fragment: PackageDetailFragment): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the field runs no filter. quantityAdapter must be non-null as soon as any text
        // is entered, or the !! throws.
        if (charSequence.isNotEmpty()) {
            PackageFilter(fragment.quantityAdapter!!).filter(charSequence.toString())
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }

}
