/*
 * Wraps a row inflated from item_bill_history without attaching it to the parent, as RecyclerView
 * requires.
 */
package app.ui.billhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R

class BillHistoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bill_history , parent, false))
