/*
 * Fills each item_order row with one OrderDetailResponse: its title, a status badge, a pickup and
 * a delivery AddressView, and a hidden count layout. orderList is read by OrderClubbingCallback,
 * which swaps its elements in place while the user drags, so the list given here has to support
 * element replacement. The dialog passes a mutable copy for this reason.
 */
package order.clubbing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import views.AddressView

class OrderClubbingAdapter(orderDetailResponseList: List<OrderDetailResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is kept by reference; the drag callback swaps its elements directly and then
     * notifies this adapter of the move.
     */
    val orderList: List<OrderDetailResponse> = orderDetailResponseList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // There is one view type, so every row is an OrderViewHolder.
        return OrderViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = orderList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but OrderViewHolder.
        val holder = viewHolder as OrderViewHolder
        val order = orderList[position]
        holder.itemView.findViewById<TextView>(R.id.orderTitleTextView).text =
            order.descriptionWithSource
        // "Active" gets a green badge and "Done" a gray one; any other non-null status, for
        // example "Returning", keeps its own text on a blue badge.
        order.statusName?.let {
            holder.itemView.findViewById<TextView>(R.id.statusTextView).apply {
                text = it
                when (it) {
                    "Active" -> {
                        setBackgroundResource(R.drawable.bg_status_green)
                    }
                    "Done" -> {
                        text = "Done"
                        setBackgroundResource(R.drawable.bg_status_gray)
                    }
                    else -> {
                        setBackgroundResource(R.drawable.bg_status_blue)
                    }
                }
            }
        } ?: kotlin.run {
            // A null status is shown as "New" on a blue badge.
            holder.itemView.findViewById<TextView>(R.id.statusTextView)
                .apply {
                    text = "New"
                    setBackgroundResource(R.drawable.bg_status_blue)
                }
        }
        holder.itemView.findViewById<LinearLayout>(R.id.addressItem).apply {
            // Recycled rows still hold the address views from their previous binding, and without
            // this step each rebind would add two more.
            removeAllViews()
            // The pickup entry is added first and the delivery entry second; their two boolean
            // arguments are in opposite order.
            addView(AddressView(context,
                order.sourceName,
                false,
                true,
                context.resources.getDrawable(R.drawable.ic_pickup_point_orange),
                0))
            addView(AddressView(context,
                order.destinationName,
                true,
                false,
                context.resources.getDrawable(R.drawable.ic_delivery_point),
                0))
        }
        // The count layout is hidden on every row of this list.
        holder.itemView.findViewById<RelativeLayout>(R.id.orderCountLayout).visibility= View.GONE
    }

}
