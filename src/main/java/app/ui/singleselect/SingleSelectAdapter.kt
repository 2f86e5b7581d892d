/*
 * Shows a fixed list of single-select items as RecyclerView rows. Each row displays the item's
 * billType, and clicks go to an ItemClickListener built from the row's holder and item. New
 * holders inflate their own row layout and keep the shared interactor.
 */
package app.ui.singleselect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.SingleSelectItem

class SingleSelectAdapter (
    private val interactor: SingleSelectInteractor,
    private val items: List<SingleSelectItem>)
    : RecyclerView.Adapter<SingleSelectViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        val singleSelectItem = items[position]
        holder.itemView.findViewById<TextView>(R.id.item_name).text = singleSelectItem.billType
        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not an earlier one.
        holder.itemView.setOnClickListener(ItemClickListener (holder, singleSelectItem))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SingleSelectViewHolder(inflater, parent, interactor)
    }
}
