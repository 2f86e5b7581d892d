/*
 * Read-only list showing each package's name, count, number and one picked figure. That figure is
 * acceptedValue or rejectedValue, chosen by showAccepted. Both packages and showAccepted are vars,
 * and nothing here calls notify, so a change takes effect only on the next bind.
 */
package app.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.PointPackage

class PointPackageAdapter(pointPackages: List<PointPackage>, var showAccepted: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var packages = pointPackages


    inner class PackageDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as PackageDescriptionViewHolder
        val pp = packages[position]

        viewHolder.itemView.findViewById<TextView>(R.id.itemName).text = pp.name
        viewHolder.itemView.findViewById<TextView>(R.id.quantity).text = pp.count
        viewHolder.itemView.findViewById<TextView>(R.id.serial).text = pp.number
        // For count 5 split into acceptedValue 3 and rejectedValue 2, the row shows 3 when
        // showAccepted is true and 2 otherwise.
        if (showAccepted) {
            viewHolder.itemView.findViewById<TextView>(R.id.picked_quantity).text= pp.acceptedValue.toString()
        } else  viewHolder.itemView.findViewById<TextView>(R.id.picked_quantity).text = pp.rejectedValue.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        val v = layoutInflater.inflate(R.layout.item_package_description, parent, false)
        return PackageDescriptionViewHolder(v)
    }


}
