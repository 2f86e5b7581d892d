/*
 * Lists packages, each with a checkbox and a quantity control, and writes edits back onto the
 * PointPackage objects. packages holds the full list and filteredPackages the visible one. Both
 * start as the same list, and PackageFilter replaces only filteredPackages. Selection and accepted
 * counts are written on objects from packages. Because the filtered list holds those same objects,
 * edits show wherever the package is listed. In readOnly mode the checkbox is hidden and the row
 * layout is disabled.
 */
package app.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.ui.ordercomplete.packages.IncrementButton

@Instrumented
class PackageQuantityAdapter(adapterOrders: List<PointPackage>, val readOnly: Boolean) :
    RecyclerView.Adapter<PackageQuantityAdapter.PackageViewHolder>(), AcceptedValueListener {
    var packages: List<PointPackage> = adapterOrders
    var filteredPackages: List<PointPackage> = adapterOrders

    /**
     * Ids match ignoring case, and accepted plus rejected always equals count. For count "5" and
     * accepted 3, rejected becomes 2. count must parse as an Int, or toInt throws
     * NumberFormatException. No notify call is made.
     */
    override fun updateAcceptedValue(packageId: String?, acceptedValue: Int) {
        packages.forEach { pointPackage ->
            if (pointPackage.packageId.equals(packageId, true)) {
                pointPackage.acceptedValue = acceptedValue
                pointPackage.rejectedValue = pointPackage.count.toInt() - acceptedValue
            }
        }
    }

    companion object {
        @JvmStatic
        fun setPackageSelected(adapter: PackageQuantityAdapter, packageId: String?, selected: Boolean) {
            adapter.packages.forEach {
                if (it.packageId.equals(packageId, true)) {
                    it.isSelected = selected
                }
            }
        }
    }

    /**
     * Holds no view references, so each bind looks up its views by id.
     */
    inner class PackageViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_package_with_quantity, parent, false))

    override fun getItemCount(): Int {
        /**
         * Positions index filteredPackages, not packages.
         */
        return filteredPackages.size
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val pointPackage: PointPackage = filteredPackages[position]
        holder.itemView.findViewById<TextView>(R.id.itemName).text = pointPackage.name
        holder.itemView.findViewById<TextView>(R.id.quantity).text = pointPackage.count
        holder.itemView.findViewById<TextView>(R.id.serial).text = pointPackage.number
        holder.itemView.findViewById<CheckBox>(R.id.packageCheckbox).isChecked = pointPackage.isSelected
        holder.itemView.findViewById<CheckBox>(R.id.packageCheckbox)
            .setOnClickListener(PackageCheckClickListener(holder, this, pointPackage, position))
        holder.itemView.findViewById<CheckBox>(R.id.packageCheckbox).visibility =
            if (!readOnly) View.VISIBLE else View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.parentLayoutView).isEnabled = !readOnly

        // The adapter and package id are set again on every bind because a recycled row may now
        // show a different package.
        holder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout).setAdapterInteractor(this)
        holder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout).setPointPackageId(pointPackage.packageId)
        if (pointPackage.isSelected) {
            // A selected package with no partial count uses count. For count 4, accepted 0 or 4
            // passes 4 to setMaxValue, while accepted 2 passes 2 to setCustomValue.
            if (pointPackage.acceptedValue == 0 || pointPackage.acceptedValue == pointPackage.count.toInt()) {
                holder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout)
                    .setMaxValue(pointPackage.count.toInt())
            } else {
                holder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout)
                    .setCustomValue(pointPackage.acceptedValue)
            }
        } else {
            // Rows that are not selected reset the control, so a recycled row shows no leftover
            // quantity.
            holder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout).resetQuantity()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageQuantityAdapter.PackageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PackageViewHolder(inflater, parent)
    }

    /**
     * Also changes packages hidden by the current filter, then redraws every row.
     */
    fun setAllSelected(selected: Boolean) {
        packages.forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }
}
