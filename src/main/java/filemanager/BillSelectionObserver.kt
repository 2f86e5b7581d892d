package filemanager

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.UploadBillAdapter
import app.billing.UploadBillFragment
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.profile.BillModel
import com.braratro.ondemandonduty.model.files.FilePreviewModel

/**
 * kind 0 expects a FileManagerFragment and its page number, any other kind an UploadBillFragment
 * and the saved bills.
 */
class BillSelectionObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FileManagerFragment
                val page = value as Int
                // Page 0 means the bill image is not stored yet; once it is, the preview is shown
                // from the file named in cachedDate.
                if (page > 0) {
                    val bill = fragment.billHistoryModel
                    fragment.showPreview(
                        FilePreviewModel(bill.id, bill.bill_type, bill.amount, bill.currency,
                            bill.created_at, fragment.profileViewModel.cachedDate!!)
                    )
                }
            }
            else -> {
                val fragment = target as UploadBillFragment
                @Suppress("UNCHECKED_CAST")
                val bills = value as List<BillModel>
                val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                recyclerView.adapter = UploadBillAdapter(bills, fragment, fragment.resources.displayMetrics)
            }
        }
    }
}
