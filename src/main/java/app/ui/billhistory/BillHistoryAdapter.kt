/*
 * Shows a list of bill history entries in a RecyclerView, with one inflated row per item.
 * onCreateViewHolder records the parent's context, and onBindViewHolder uses it to colour the
 * status text, so binding relies on a holder having been created first. Each row shows the type,
 * the formatted date, the amount with its currency and a fixed SUBMITTED status. Each row also
 * gets a click listener built from the adapter and its item.
 */
package app.ui.billhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import androidx.core.content.ContextCompat
import app.profile.ProfileFragmentInteractor
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel
import notificationui.NotificationClickListener

class BillHistoryAdapter(
    val items: List<BillHistoryListModel>,
    val listener: ProfileFragmentInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        return BillHistoryViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val viewHolder = holder as BillHistoryViewHolder
        with(viewHolder.itemView) {
            val item = items[position]
            val status = findViewById<TextView>(R.id.text_status)
            status.setTextColor(ContextCompat.getColor(this@BillHistoryAdapter.context, R.color.status_green_color))
            findViewById<TextView>(R.id.text_type).text = item.bill_type
            findViewById<TextView>(R.id.text_date).text = DateUtils.formatDate(item.created_at)
            // For example, amount 12.5 and currency EUR show as "12.5 EUR".
            findViewById<TextView>(R.id.text_value).text = "${item.amount} ${item.currency}"
            findViewById<TextView>(R.id.text_status).text = "SUBMITTED"
            setOnClickListener(NotificationClickListener(this@BillHistoryAdapter, item, 1))
        }
    }


}
