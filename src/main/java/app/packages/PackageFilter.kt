/*
 * Filters the adapter's packages by a case-insensitive substring match on name. performFiltering
 * reads adapter.packages and returns the matches, and publishResults stores them in
 * filteredPackages and redraws.
 */
package app.packages

import android.widget.Filter
import com.braratro.ondemandonduty.db.entity.order.PointPackage

class PackageFilter(val adapter: PackageQuantityAdapter) : Filter() {

    override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
        val s = charSequence.toString()
        // An empty query shows the full list again. The adapter's visible list is assigned
        // only when results are published.
        val result = if (s.isEmpty()) {
            adapter.packages
        } else {
            val filtered: MutableList<PointPackage> = ArrayList()
            // The matches are the same PointPackage objects, so later edits to them show in both
            // lists.
            for (row in adapter.packages) {
                // For example, the query "BOX" matches a package named "Shoebox".
                if (row.name.toLowerCase().contains(
                        s.toLowerCase()
                    )
                ) {
                    filtered.add(row)
                }
            }
            filtered
        }
        val filterResults: Filter.FilterResults = Filter.FilterResults()
        filterResults.values = result
        return filterResults
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        adapter.filteredPackages = filterResults.values as ArrayList<PointPackage>
        // The whole list is redrawn, since the result may differ in any row.
        adapter.notifyDataSetChanged()
    }
}
