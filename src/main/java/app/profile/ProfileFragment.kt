/*
 * Shows the driver's profile screen. It has a date header, a tab bar that pages between two child
 * fragments, and a floating bill menu that opens over a transparent overlay. On every resume it
 * loads the view model's config and asks for profile details for the driver's imsi and the current
 * date. The response and any error go to listener objects built with the view model, while this
 * fragment observes the view model's profileData and profileError. The host must implement
 * ProfileFragmentInteractor, and onViewCreated must have wired the views before onResume and
 * resetOverlay touch them.
 */
package app.profile

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.common.DateUtils
import app.errors.ErrorListener
import app.packages.OrderDetailObserver
import app.payment.PreviewClickListener
import app.payment.ProfileClickListener
import app.payment.TakePictureAcceptClickListener
import app.ui.base.ViewModelFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.braratro.ondemandonduty.R
import app.di.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import order.clubbing.PackagesObserver
import ui.clicks.ClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import app.payment.driverSettings

class ProfileFragment : Fragment(){
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var profileViewModel: ProfileViewModel
    @JvmField var selectedPage = 0
    lateinit var interactor: ProfileFragmentInteractor
    /**
     * True while the bill menu is open. resetOverlay clears it, and its end-of-animation callback
     * reads it again to decide whether to hide the menu rows.
     */
    var billsExpanded = false
    /**
     * Both dates default to the moment the fragment is created. onResume always shows startDate,
     * and shows endDate only when the two differ.
     */
    var startDate = Date()
    var endDate = Date()
    private lateinit var profileCODFragment: ProfileCodFragment
    private lateinit var profileDistanceFragment: ProfileDistanceFragment
    /**
     * Kept so that onDestroyView can unregister the same listener instance that onViewCreated
     * registered.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked cast: a host that does not implement ProfileFragmentInteractor makes this
        // throw ClassCastException on attach.
        interactor = context as ProfileFragmentInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because viewModelFactory is lateinit and the next line
        // would throw UninitializedPropertyAccessException without it.
        AppComponent.inject(this)
        profileViewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
        // Both observers use the fragment itself as lifecycle owner, so they are registered once
        // per fragment instance, not once per created view.
        profileViewModel.profileError.observe(this, OrderDetailObserver(this, 4))

        profileViewModel.profileData.observe(this, PackagesObserver(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onResume() {
        super.onResume()
        interactor.setTitle(getString(R.string.header_profile))

        // The pattern writes the weekday and month in full, then a two-digit day and a four-digit
        // year, always with English names whatever the device locale.
        requireView().findViewById<TextView>(R.id.text_date).text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(startDate)
        // Times are compared to the millisecond. A range whose ends fall on the same calendar day
        // but not at the same instant shows the end date instead of Full Day.
        if (startDate.time == endDate.time) {
            requireView().findViewById<TextView>(R.id.text_time).text = "Full Day"
        } else {
            requireView().findViewById<TextView>(R.id.text_time).text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(endDate)
        }

        // Must run before config.profileUrl is read below.
        profileViewModel.fetchConfig()
        val params = HashMap<String, String>()
        params["imsi"] = profileViewModel.driverSettings.imsi
        params["time"] = DateUtils.getDate()
        // Plain concatenation, so profileUrl must already end with the path separator for this
        // endpoint to resolve.
        val url =  profileViewModel.config.profileUrl+"profile-details"
        // Network work runs on the io scheduler and results arrive on the main thread. The
        // Disposable joins the view model's collection, not anything tied to this view. A new
        // request is sent on every resume.
        profileViewModel.disposables.add(profileViewModel.apiClient.fifthService.fetchProfile(url, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileModelListener(profileViewModel), ErrorListener(profileViewModel, 1)))
        // Every resume starts with the bill menu collapsed, whatever state it was left in.
        resetOverlay()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // New child fragments are built for each created view. The adapter gets
        // childFragmentManager, so this fragment owns them.
        profileCODFragment = ProfileCodFragment()
        profileDistanceFragment = ProfileDistanceFragment()
        requireView().findViewById<RelativeLayout>(R.id.layout_calendar).setOnClickListener(
            PreviewClickListener(
                this, 1
            )
        )
        requireView().findViewById<LinearLayout>(R.id.text_cash_centers).setOnClickListener(
            TakePictureAcceptClickListener(
                this, 1
            )
        )
        val pagerAdapter = ProfilePagerAdapter(childFragmentManager, profileCODFragment, profileDistanceFragment)
        requireView().findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        requireView().findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 0
        val tab_layout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Runs after the adapter is set, so the tabs are built from the adapter's pages and follow
        // swipes.
        tab_layout.setupWithViewPager(requireView().findViewById(R.id.pager))
        requireView().findViewById<FloatingActionButton>(R.id.fab_bill_history).setOnClickListener(
            ProfileClickListener(
                this, 1
            )
        )
        requireView().findViewById<FloatingActionButton>(R.id.fab_upload_bill).setOnClickListener(
            BillClickHandler(
                this, 0
            )
        )
        requireView().findViewById<View>(R.id.layout_transparent_overlay).setOnClickListener(
            ClickDispatcher(
                this, 0
            )
        )
        requireView().findViewById<FloatingActionButton>(R.id.button_bills).setOnClickListener(
            ClickListener(this, 3)
        )
        // Registered on the scroll view's ViewTreeObserver and kept in scrollListener for removal
        // in onDestroyView.
        val listener: ViewTreeObserver.OnScrollChangedListener = ScrollListener(this)
        scrollListener = listener
        requireView().findViewById<NestedScrollView>(R.id.layout_scroll)
            .getViewTreeObserver()
            .addOnScrollChangedListener(
                listener
            )
    }

    override fun onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's
        // observer, which it joined when the view was attached.
        scrollListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        // Dropping the reference means a later onDestroyView without a new onViewCreated removes
        // nothing.
        scrollListener = null
        super.onDestroyView()
    }

    fun resetOverlay() {
        // Cleared before the animations start, so onAnimationEnd below sees the collapsed state
        // unless something sets it back to true first.
        billsExpanded = false
        requireView().findViewById<View>(R.id.layout_transparent_overlay).visibility = View.GONE
        // The button returns to its closed look: no rotation, primary tint and the receipt icon.
        requireView().findViewById<FloatingActionButton>(R.id.button_bills).animate()
            .rotation(0f)
        requireView().findViewById<FloatingActionButton>(R.id.button_bills)
            .setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        requireView().findViewById<FloatingActionButton>(R.id.button_bills).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_receipt)
        )
        // Both menu rows slide back to translation zero. They stay visible during the slide and
        // are hidden only when it ends.
        requireView().findViewById<LinearLayout>(R.id.layout_bill_history).animate()
            .translationY(0f)
        requireView().findViewById<LinearLayout>(R.id.layout_upload_bill).animate()
            .translationY(0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // If billsExpanded became true again while the rows were sliding, the menu was
                    // reopened, so the rows are left visible.
                    if (!billsExpanded) {
                        // The view may already be gone when the animation ends
                        view?.findViewById<LinearLayout>(R.id.layout_bill_history)?.visibility =
                            View.GONE
                        view?.findViewById<LinearLayout>(R.id.layout_upload_bill)?.visibility =
                            View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }


}
