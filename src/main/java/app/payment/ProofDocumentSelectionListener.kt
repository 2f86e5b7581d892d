/*
 * Keeps the fragment's selectedDocument in step with the spinner. When nothing is selected, it
 * falls back to the adapter's first item.
 */
package app.payment

import android.view.View
import android.widget.AdapterView
import com.braratro.ondemandonduty.model.proofdocuments.ProofDocument

class ProofDocumentSelectionListener(private val fragment: DocumentProofFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val itemAtPosition = parent.getItemAtPosition(position)
        // The cast requires every adapter item to be a ProofDocument.
        fragment.selectedDocument = itemAtPosition as ProofDocument
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        val itemAtPosition = parent.getItemAtPosition(0)
        fragment.selectedDocument = itemAtPosition as ProofDocument
    }
}
