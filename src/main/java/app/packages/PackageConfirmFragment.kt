/*
 * Shows a two-tab confirmation screen that splits an order's packages into rejected and accepted
 * lists. onActivityCreated runs after onCreateView. It injects dependencies, parses the order,
 * packages and reject reasons from JSON arguments, and splits the packages by their rejectedValue
 * and acceptedValue. It then adds a RejectedPackageFragment and a SelectedPackageFragment to the
 * ViewPager, in that order. Both view models are scoped to the activity, so they outlive this
 * fragment. The back button, system back and both action buttons receive this fragment through
 * listener classes, and finishWithPackages hands the full packageList to callback.
 */
package app.packages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.payment.MultiActionObserver
import app.payment.OrderProofViewModel
import app.ui.base.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason
import javax.inject.Inject
import app.di.AppComponent

@Instrumented
class PackageConfirmFragment constructor(var callback: PackageConfirmCallback? = null) : Fragment(), ReasonListener {

    /**
     * Expected to be set by the AppComponent.inject call at the start of onActivityCreated, and
     * read only after it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Both view models are fetched with requireActivity() as owner, so other fragments of the same
     * activity get the same instances.
     */
    lateinit var confirmViewModel: OrderProofViewModel
    lateinit var packageViewModel: OrderRejectViewModel
    /**
     * Read from the REQUESTED_TYPE argument and only logged here.
     */
    private var requestedType: String? = null
    private lateinit var pagerAdapter: TabsPagerAdapter

    // "select" until a reason is picked: RejectSubmitClickListener asks for one only when items
    // are rejected, and submits "" otherwise.
    @JvmField var rejectReason: String? = "select"
    /**
     * Split from packageList. A package with count 5, accepted 3 and rejected 2 lands in both
     * lists.
     */
    private lateinit var confirmedPackageList: ArrayList<PointPackage>
    lateinit var rejectedPackageList: ArrayList<PointPackage>
    private lateinit var packageRejectReason: PackageRejectReason

    /**
     * This full list, not the split lists, is what finishWithPackages submits.
     */
    lateinit var packageList: List<PointPackage>
    lateinit var orderDetail: OrderDetailResponse

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppComponent.inject(this)
        // A fragment the system recreated has no callback; the activity is the one it had.
        if (callback == null) callback = activity as? PackageConfirmCallback
        confirmViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(OrderProofViewModel::class.java)
        packageViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(OrderRejectViewModel::class.java)
        // The observer is tied to the view lifecycle, and finishWithPackages removes it explicitly
        // before leaving.
        packageViewModel.rejectedPackageIds.observe(viewLifecycleOwner, MultiActionObserver(this, 1))
        // Arguments are required. Without them, orderDetail and the lists stay unset, and reading
        // them below throws UninitializedPropertyAccessException.
        if (arguments != null) {
            packageList = ArrayList()
            rejectedPackageList = ArrayList()
            confirmedPackageList = ArrayList()
            requestedType = requireArguments().getString("REQUESTED_TYPE")
            requestedType = requireArguments().getString("REQUESTED_TYPE")
            orderDetail =
                Gson().fromJson(requireArguments().getString("order_detail"), OrderDetailResponse::class.java)
            // The TypeToken keeps the List<PointPackage> element type, so Gson builds PointPackage
            // objects instead of generic maps.
            packageList =
                Gson().fromJson(
                    requireArguments().getString("packages"),
                    object :
                        TypeToken<List<PointPackage>>() {}.type
                )
            packageRejectReason =
                Gson().fromJson(
                    requireArguments().getString("package_reject_reason"),
                    PackageRejectReason::class.java
                )
            Log.i("OrderCompleteActivity", "PackageConfirmFragment requestType" + Gson().toJson(requestedType))
            Log.i("OrderCompleteActivity", "PackageConfirmFragment orderDetail" + Gson().toJson(orderDetail))
            Log.i("OrderCompleteActivity", "PackageConfirmFragment packageList" + Gson().toJson(packageList))
            Log.i("OrderCompleteActivity", "PackageConfirmFragment orderDetail" + Gson().toJson(packageRejectReason))
            // The two checks are independent, so a package can appear in both lists, or in neither
            // when both values are 0.
            packageList.forEach {
                if (it.acceptedValue > 0) {
                    confirmedPackageList.add(it)
                }
                if (it.rejectedValue > 0) {
                    rejectedPackageList.add(it)
                }
            }
        }
        // This works because onActivityCreated runs after onCreateView has returned the inflated
        // layout.
        requireView().findViewById<TextView>(R.id.toolbarTitle)
            .setText(resources.getString(R.string.confirmation))
        pagerAdapter = TabsPagerAdapter(childFragmentManager)
        // Data goes to the child as JSON strings, so any objects the child builds from them are
        // separate from the ones in packageList.
        val rejectedPackageFragment = (RejectedPackageFragment(this)).apply {
            arguments = Bundle().apply {
                putString("packages", Gson().toJson(rejectedPackageList))
                putString("order_detail", Gson().toJson(orderDetail))
                putString("package_reject_reason", Gson().toJson(this@PackageConfirmFragment.packageRejectReason))
            }
        }
        // The orderType comparison ignores case. A NORMAL order with 2 rejected packages shows
        // "Rejected (2)"; any other type shows "Replaced (2)".
        val rejectedTab =
            "${if (orderDetail.orderType.equals("NORMAL", true)) "Rejected" else "Replaced"} " + "(" + (rejectedPackageList.size) + ")"
        // The rejected page is added first, so it sits at index DEFAULT_TAB and the accepted page
        // at DEFAULT_TAB + 1.
        pagerAdapter.fragments.add(rejectedPackageFragment)
        pagerAdapter.titles.add(rejectedTab)
        val selectedPackageFragment = (SelectedPackageFragment()).apply {
            arguments = Bundle().apply {
                putString("packages", Gson().toJson(confirmedPackageList))
            }
        }
        val confirmTab = "Accepted (" + (confirmedPackageList.size) + ")"
        pagerAdapter.fragments.add(selectedPackageFragment)
        pagerAdapter.titles.add(confirmTab)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // setupWithViewPager creates one tab per adapter page and takes the tab titles from the
        // adapter.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))
        // Start on the accepted tab when nothing was rejected
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem =
            if (rejectedPackageList.isEmpty()) DEFAULT_TAB + 1 else DEFAULT_TAB
        // The page listener moves the tab indicator when the user swipes, and PackageTabListener
        // moves the pager when a tab is tapped.
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabLayout)))
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(PackageTabListener(this))
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener(NavigateClickListener(this))
        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PackageConfirmBackCallback(this))
        requireView().findViewById<MaterialButton>(R.id.negativeAction)
            .setOnClickListener(DismissClickListener(this))
        requireView().findViewById<MaterialButton>(R.id.positiveAction)
            .setOnClickListener(RejectSubmitClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.package_confirm_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called through ReasonListener. It replaces the "select" placeholder with the reason picked,
     * or with null.
     */
    override fun onReasonChanged(reason: String?) {
        Log.i("OrderCompleteActivity", "PackageConfirmFragment reason" + Gson().toJson(reason))
        this.rejectReason = reason
    }

    /**
     * The shared reasons are cleared because the activity-scoped view models outlive this screen.
     * The full packageList is then returned, and nothing is submitted if callback is null.
     */
    fun finishWithPackages() {
        packageViewModel.rejectedPackageIds.removeObservers(viewLifecycleOwner)
        packageViewModel.rejectReasons.value = null
        callback?.submitPackages(packageList)
    }


    companion object {
        /**
         * Index 0 is the rejected page.
         */
        const val DEFAULT_TAB = 0
    }

}
