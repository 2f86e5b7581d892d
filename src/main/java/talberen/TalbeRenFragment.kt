package talberen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.location.DriverLocation
import com.braratro.ondemandonduty.model.profile.TalbeRenModel
import errors.ErrorConsumer
import events.MessageObserver
import events.StateObserver
import app.ui.base.ViewModelFactory
import helpers.DisplayUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_collection.*
import mapmodel.MapMarker
import maps.GoogleCameraUpdate
import maps.GoogleMapWrapper
import maps.OnMapReadyListener
import observers.ViewStateObserver
import profile.CashCentersConsumer
import app.profile.TalbeRenCallback
import app.profile.ProfileFragmentInteractor
import app.profile.ProfileViewModel
import q5.k_2
import permission.MapEventListener
import app.ui.PermissionRationaleDialog
import views.ViewClickListener
import y7.z0_2

/**
 * Marks the class for New Relic instrumentation, paired with the TraceMachine calls below.
 */
@Instrumented
class TalbeRenFragment : Fragment(),
    OnMapReadyListener, TalbeRenCallback, TraceFieldInterface {

    companion object {
        const val INITIAL_STATE = 0
    }

    @Inject lateinit var viewModelFactory : ViewModelFactory

    lateinit var profileViewModel: ProfileViewModel

    lateinit var profileFragmentInteractor : ProfileFragmentInteractor

    /**
     * Used both for the direct permission request and the rationale dialog; result handling must
     * check this same code.
     */
    val requestCode = 1

    var map : GoogleMapWrapper? = null

    var driverLocation: DriverLocation? = null
    var cashCollections : List<TalbeRenModel>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ProfileFragmentInteractor or attaching throws
        // ClassCastException.
        profileFragmentInteractor = context as ProfileFragmentInteractor
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var markers: List<MapMarker>

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("TalbeRenFragment")
        // Retries enterMethod when it throws NoSuchFieldError; the body runs once and returns.
        while (true) {
            try {
                TraceMachine.enterMethod(
                    null,
                    "TalbeRenFragment#onCreate",
                    null
                )
            } catch (e: NoSuchFieldError) {
                continue
            }
            super.onCreate(savedInstanceState)
            // Injection must happen before viewModelFactory is read below.
            m0.g_2.C(this)

            // ViewModels
            profileViewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
            // Observers are bound to this fragment's lifecycle, so they stop when it is destroyed.
            profileViewModel.cashCenters.observe(this, ViewStateObserver(this, 4))
            profileViewModel.message.observe(this, MessageObserver(this, 2))
            profileViewModel.state.observe(this, StateObserver(this, 2))
            // Every return path must exit the trace opened above.
            TraceMachine.exitMethod()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        while (true) {
            try {
                TraceMachine.enterMethod(
                    null,
                    "TalbeRenFragment#onCreateView",
                    null
                )
            } catch (e: NoSuchFieldError) {
                continue
            }
            // Inflate the layout for this fragment
            val view = inflater.inflate(R.layout.fragment_cash_collection, container, false)
            TraceMachine.exitMethod()
            return view
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view needs pause forwarded; before its delegate exists the helper is called
        // instead.
        val lifecycleHelper = map_view.t
        val delegate = lifecycleHelper.a
        if (delegate != null) {
            delegate.k()
        } else {
            lifecycleHelper.c(5)
        }
    }

    override fun onResume() {
        super.onResume()
        val lifecycleHelper = map_view.t
        // Forwards resume to the map view; the title is refreshed on every resume.
        lifecycleHelper!!.d(null, k_2(lifecycleHelper))
        val title = getString(R.string.header_cash_center)
        profileFragmentInteractor.setTitle(title)
    }

    override fun showCashCollected(cashCollected: TalbeRenModel) {
        //finds the marker of the selected cash center, shows its info window and moves the camera to it
        val size = markers.size
        // Guards the do-while so an empty list never reads index 0.
        if (size > 0) {
            var i = 0
            do {
                val snippet = try {
                    markers[i].a.A1()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (cashCollected.file_address == snippet) {
                    val title = try {
                        markers[i].a.getTitle()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    if (cashCollected.name == title
                        && cashCollected.latitude.equals(markers[i].a().t.toString())
                        && cashCollected.longitude.equals(markers[i].a().u.toString())
                    ) {
                        try {
                            // The loop keeps going after a match, so with duplicates the last
                            // matching marker gets the camera.
                            markers[i].a.A()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        val position = LatLng(markers[i].a().t, markers[i].a().u)
                        // Zoom 14, then CenterOnLocationCallback shifts the view by 100 dp once
                        // the animation finishes.
                        val cameraUpdate: GoogleCameraUpdate = z0_2.n(position, 14.0f)
                        map!!.c(cameraUpdate, CenterOnLocationCallback(this, 100))
                    }
                }
                i++
            } while (i < size)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentLocationImageView.setOnClickListener(ViewClickListener(this, 2))



        //this part setups the google maps
        map_view.b(savedInstanceState)
        map_view.a(this)
        if (map_view != null) {
            // Moves the view tagged GoogleWatermark to the top end with 16 dp margins; the cast
            // requires a RelativeLayout parent.
            val locationButton =
                map_view.findViewWithTag<View>(
                    "GoogleWatermark"
                )
            val rlp: RelativeLayout.LayoutParams =
                locationButton.layoutParams as RelativeLayout.LayoutParams
            // on top right
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            rlp.setMargins(
                0,
                DisplayUtils.floatDpToPx(16.0f, activity),
                DisplayUtils.floatDpToPx(16.0f, activity),
                0
            )
            locationButton.layoutParams = rlp
        }
        profileViewModel.startLoading()
        val map: HashMap<String, String> =
            HashMap()
        val imsi = profileViewModel.driverSettings.imsi
        // Throws NullPointerException if driver settings have no imsi.
        map.put("imsi", imsi!!)
        profileViewModel.addDefaultParams(map)

        // The subscription is held in the view model's disposables so it can be cleared with it.
        profileViewModel.disposables.a(profileViewModel.repository.api.getCashCenters(profileViewModel.urlSettings.profileUrl+"getCashCenters",map)
                .f(mi.a_2.b)
                .c(th.a_2.a())
                .d(CashCentersConsumer(profileViewModel),
                        ErrorConsumer(profileViewModel)))
    }

    override fun onMapReady(map: GoogleMapWrapper) {
        this.map = map
        map.i(1)//normal map type
        this.map?.h(k6.d_2.L0(activity, R.raw.map_style))
        if (context != null) {

            //here we check for location permissions first
            if (c0.a_2.a(
                    context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                val activity = requireActivity()
                val code = requestCode

                when {
                    // shouldShowRequestPermissionRationale exists only from API 23, hence the
                    // version check first.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        val args = Bundle()
                        args.putInt("requestCode", code)
                        // Tells the rationale dialog the request code and to finish afterwards.
                        args.putBoolean("finish", true)

                        PermissionRationaleDialog().apply {
                            arguments = args
                        }.show(activity.O(), "dialog")

                    }
                    else -> b0.a_2.c(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            code//requests the permission
                    )
                }
            } else {
                //initializes the map
                this.map?.j(true)
                this.map?.f()?.b(false)
            }
        }
        // Map listeners are registered whether or not location permission was granted.
        if (this.map != null) {
            val listener =
                MapEventListener(this)
            try {
                this.map!!.a.B1(i6.f_2(listener))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (this.map != null) {
            val listener = HolderRef(this)
            try {
                this.map!!.a.f1(i6.k_2(listener))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        //here we setup the marker information window adapter

        val activity = this.activity
        // Stays null with no activity, and null is then passed to the map.
        var adapter: MarkerInfoWindowAdapter? = null

        if (activity == null) {
        } else {
            adapter = MarkerInfoWindowAdapter(activity)
        }


        if (this.map != null) {
            try {
                if (adapter == null) {
                    this.map!!.a.i1(null)
                } else {
                    this.map!!.a.i1(
                        i6.g_2(
                            adapter
                        )
                    )
                }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }




    /**
     * Hides the list and shows the empty view instead.
     */
    fun showEmptyState() {
        empty_view.visibility = View.VISIBLE
        recyclerview_collection.visibility = View.GONE
    }

}
