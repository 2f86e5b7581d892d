/*
 * Holds one row inflated from the item layout without attaching it to the parent; the adapter
 * reaches its views directly.
 */
package talberen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R

class TalbeRenViewHolder (inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(
    R.layout.item_cash_collection,parent,false)){

}
