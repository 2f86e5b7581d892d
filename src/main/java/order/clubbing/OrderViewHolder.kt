/*
 * Holds one row inflated from item_order without attaching it to the parent; the adapter looks up
 * its child views by id on every bind.
 */
package order.clubbing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R

class OrderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(
    R.layout.item_order, parent, false)) {

}
