/*
 * Read-only list showing each package's name, count and number in the item_package_description
 * layout, with that layout's quantity view hidden. It displays the caller's list as given, and
 * nothing here calls notify after that list changes.
 */
package app.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.PointPackage

class PackageSummaryAdapter(adapterOrders: MutableList<PointPackage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val packages = adapterOrders


    inner class SummaryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_package_description, parent, false)) {}

    override fun getItemCount(): Int {
       return packages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SummaryViewHolder, so this cast holds; any other holder
        // would throw ClassCastException.
        var viewHolder = holder as SummaryViewHolder
        viewHolder.itemView.apply {
            val pp = packages[position]
            findViewById<TextView>(R.id.itemName).text = pp.name
            // The count goes into picked_quantity, since the quantity view is hidden below.
            findViewById<TextView>(R.id.picked_quantity).text = pp.count
            findViewById<TextView>(R.id.serial).text = pp.number
            findViewById<TextView>(R.id.quantity).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SummaryViewHolder(inflater, parent)
    }


}
