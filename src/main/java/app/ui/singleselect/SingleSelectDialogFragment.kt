/*
 * Shows a non-cancelable dialog that lists items decoded from the JSON string argument
 * SELECTION_LIST. The tapped item goes to singleSelectListDialogInteractor, then the dialog
 * dismisses itself. setupDialog decodes the list, builds the RecyclerView with this fragment as
 * the row interactor, and installs the back-key listener. onStart runs after the dialog window
 * exists and widens it to full width.
 */
package app.ui.singleselect

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.SingleSelectItem

@Instrumented
class SingleSelectDialogFragment : DialogFragment(), SingleSelectInteractor {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var singleSelectItem: List<SingleSelectItem>
    /**
     * This must be assigned before any row is tapped, because reading a lateinit property that has
     * no value throws.
     */
    lateinit var singleSelectListDialogInteractor: SingleSelectListInteractor

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The width fills the parent and the height fits the list.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onItemSelected(item: SingleSelectItem) {
        singleSelectListDialogInteractor.selectItem(item)
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.single_select_list_view, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        if (arguments != null) {
            // The anonymous TypeToken subclass keeps the generic List<SingleSelectItem> type, so
            // Gson builds SingleSelectItem elements.
            val selectionListType = object : TypeToken<List<SingleSelectItem>>() {}.type
            singleSelectItem = Gson().fromJson(arguments!!.getString("SELECTION_LIST"), selectionListType)
        }
        Log.i("singleSelectItem", "singleSelectItem" + Gson().toJson(singleSelectItem))

        val reasonRecycleView = contentView.findViewById<RecyclerView>(R.id.reasonRecycleView)

        reasonRecycleView.layoutManager = LinearLayoutManager(activity)

        val adapter = SingleSelectAdapter(this, singleSelectItem)
        reasonRecycleView.adapter = adapter

        this.dialog!!.setOnKeyListener(BackKeyListener.INSTANCE)

    }
}
