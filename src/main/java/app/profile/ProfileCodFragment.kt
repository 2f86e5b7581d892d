/*
 * Shows total revenue, payout and order count on the pager's first page. onCreate binds a
 * fragment-scoped ProfileViewModel and observes its revenue, cash revenue and error streams.
 * onViewCreated wires the two card clicks, starts the shimmer placeholder and asks for the TOTAL
 * and COD figures. Every UI handler checks isVisible and isAdded before touching the view, because
 * the observers follow the fragment lifecycle rather than the view's.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.shimmer.ShimmerFrameLayout
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.RevenueModel
import com.braratro.ondemandonduty.model.ErrorData

import app.di.AppComponent.inject
import app.ui.base.ViewModelFactory
import app.ui.base.DismissOrToggleListener
import app.payment.ClickHandler
import app.callbacks.EventObserver
import app.callbacks.ResultUpdateObserver

import javax.inject.Inject

class ProfileCodFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Set in onAttach by casting the host context.
     */
    lateinit var listener: ProfileFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ProfileFragmentInteractor, otherwise this cast throws
        // ClassCastException.
        listener = context as ProfileFragmentInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject(this)
        // Uses the fragment's own store, so this ProfileViewModel is not shared with
        // ProfileDistanceFragment.
        profileViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)
        // Observed with the fragment as owner, so emissions can arrive while the view is hidden or
        // absent, which the handlers' guards cover.
        profileViewModel.revenueData.observe(this, Observer { updateView(it) })
        // Cash revenue values are not displayed here; their arrival only ends the loading
        // placeholder.
        profileViewModel.cashRevenueData.observe(this, Observer { hideLoading() })
        profileViewModel.revenueError.observe(this, Observer { showError(it) })
        // The order counts of both cards: TOTAL (ResultUpdateObserver kind 3) and COD
        // (app.callbacks.EventObserver's default kind).
        profileViewModel.revenueData.observe(this, ResultUpdateObserver(this, 3))
        profileViewModel.cashRevenueData.observe(this, EventObserver<RevenueModel>(this, 3))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_profile_cod_content, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<RelativeLayout>(R.id.layout_total_amount)
            .setOnClickListener(DismissOrToggleListener(this, 1))
        requireView().findViewById<RelativeLayout>(R.id.layout_cod_amount)
            .setOnClickListener(ClickHandler(this, 1))

        // Keeps running until cashRevenueData emits and hideLoading stops it.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

        // Issued in onViewCreated, so each newly created view requests both figures again.
        profileViewModel.fetchRevenue("TOTAL")
        profileViewModel.fetchRevenue("COD")
    }

    private fun hideLoading() {
        // A true isVisible implies a view exists, so requireView cannot throw inside the guard;
        // updates for a hidden fragment are dropped.
        if (isVisible && isAdded) {
            // stop the loading placeholder once the revenue has arrived
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        }
    }

    private fun updateView(
        data: RevenueModel
    ) {
        if (isVisible && isAdded) {
            // Each figure is shown through its plain toString, with no number formatting.
            requireView().findViewById<TextView>(R.id.totalValue).text = data.revenue.toString()
            requireView().findViewById<TextView>(R.id.totalPayoutValue).text = data.payout.toString()
            requireView().findViewById<TextView>(R.id.totalOrders).text = data.orderCount.toString()
        }
    }

    private fun showError(throwable: ErrorData) {
        // Errors are shown as a short toast of their message, and only while the fragment is
        // visible.
        if (isVisible && isAdded) {
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }
    }
}
