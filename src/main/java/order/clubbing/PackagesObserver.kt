package order.clubbing

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.packages.PackageDetailFragment
import app.packages.PackageQuantityAdapter
import app.packages.PackageSelectionAdapter
import app.profile.ProfileFragment
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.profile.ProfileModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * One observer for two screens. kind 1 expects a PackageDetailFragment and the order's packages,
 * any other kind a ProfileFragment and the loaded profile.
 */
class PackagesObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as PackageDetailFragment
                @Suppress("UNCHECKED_CAST")
                val packages = value as List<PointPackage>
                fragment.packages = packages
                // The quantity rows hold the order's list; the scan selection gets its own list of
                // the same package objects.
                fragment.quantityAdapter = PackageQuantityAdapter(packages, false)
                fragment.selectionAdapter = PackageSelectionAdapter(packages.toMutableList(), false)
                // The quantity rows are the list the driver taps; the scan selection has no list
                // of its own, so its toasts use the fragment's context.
                fragment.selectionAdapter!!.context = fragment.requireContext()
                fragment.view?.findViewById<RecyclerView>(R.id.packageRecyclerView)?.let {
                    it.layoutManager = LinearLayoutManager(fragment.requireContext())
                    it.adapter = fragment.quantityAdapter
                }
                fragment.view?.findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)
                    ?.decodeContinuous(fragment.barcodeCallback)
            }
            else -> {
                val fragment = target as ProfileFragment
                val profile = value as ProfileModel
                // The profile has arrived, so the loading placeholder stops.
                val shimmer = fragment.view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
                shimmer?.stopShimmer()
                shimmer?.setShimmer(null)
                // The cash centers entry is offered only when the profile has cash centers.
                fragment.view?.findViewById<View>(R.id.text_cash_centers)?.visibility =
                    if (profile.cash_senters > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
