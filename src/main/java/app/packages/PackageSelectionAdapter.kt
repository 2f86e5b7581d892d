/*
 * Adapter for choosing packages and how many of each are accepted. Each row shows a package with a
 * checkbox and an IncrementButton, and both report back into this adapter. As
 * AcceptedValueListener, the adapter writes the accepted and rejected counts directly onto the
 * PointPackage objects. Those are the caller's own list items, so the caller reads the results
 * from the same objects.
 */
package app.packages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.text.StringUtils
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.ui.ordercomplete.packages.IncrementButton

class PackageSelectionAdapter(pointPackages : MutableList<PointPackage>, includePreviousPackages : Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AcceptedValueListener {

    /**
     * packages and allPackages begin as the same list instance, so changes to its items show
     * through both; reassigning packages leaves allPackages unchanged.
     */
    @JvmField var packages = pointPackages
    val allPackages = pointPackages
    /**
     * Set in onCreateViewHolder; reading it before any row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context


    /**
     * Ids are matched ignoring case and every matching package is updated. rejectedValue is count
     * minus accepted, so count "5" with accepted 3 gives 2. A count that toInt cannot parse throws
     * NumberFormatException.
     */
    override fun updateAcceptedValue(packageId: String?, acceptedValue: Int) {

        for (pp in packages) {
            if (StringUtils.equalsWithCase(pp.packageId, packageId, true)) {
               pp.apply {
                   this.acceptedValue = acceptedValue
                   this.rejectedValue = this.count.toInt() - acceptedValue
               }
            }
        }

    }


    companion object {
        @JvmStatic
        fun setSelectedById(adapter: PackageSelectionAdapter, packageId: String, isSelected: Boolean) {
            adapter.packages.forEach {
                if (StringUtils.equalsWithCase(it.packageId, packageId, true)) {
                    it.isSelected = isSelected
                }
            }
        }
    }


    inner class PackageQuantityViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_package_with_quantity, parent, false)) {}


    override fun getItemCount(): Int {
        return packages.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as PackageQuantityViewHolder

        val pp = packages[position]
        viewHolder.itemView.findViewById<TextView>(R.id.itemName).text = pp.name
        viewHolder.itemView.findViewById<TextView>(R.id.quantity).text = pp.count
        viewHolder.itemView.findViewById<TextView>(R.id.serial).text = pp.number
        // The listener is removed before isChecked is restored, so binding a recycled view does
        // not fire the previous row's listener.
        viewHolder.itemView.findViewById<CheckBox>(R.id.packageCheckbox).setOnCheckedChangeListener(null)
        viewHolder.itemView.findViewById<CheckBox>(R.id.packageCheckbox).isChecked = pp.isSelected

        viewHolder.itemView.findViewById<CheckBox>(R.id.packageCheckbox).setOnCheckedChangeListener(PackageCheckedChangeListener(this, pp, viewHolder))

        val packageConfirmCheckbox = viewHolder.itemView.findViewById<IncrementButton>(R.id.increment_button_layout)

        packageConfirmCheckbox.setAdapterInteractor(this)
        packageConfirmCheckbox.setPointPackageId(pp.packageId)
        // Selected rows cap the quantity at count and keep a lowered accepted value; unselected
        // rows reset it, so the button is configured on every bind.
        if (pp.isSelected) {
            val accepted = pp.acceptedValue
            packageConfirmCheckbox.setMaxValue(pp.count.toInt())
            // With count 5, an accepted value of 1 to 4 is shown as the custom value; 0 or 5
            // leaves the button as set by setMaxValue.
            if (accepted in 1 until pp.count.toInt()) packageConfirmCheckbox.setCustomValue(accepted)
        } else packageConfirmCheckbox.resetQuantity()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        return PackageQuantityViewHolder(inflater, parent)
    }

}
