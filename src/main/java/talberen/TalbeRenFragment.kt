/*
 * Shows cash centers on a Google map and ties list selections to their markers. onCreate injects
 * dependencies and observes the ProfileViewModel, and onViewCreated starts the MapView and
 * requests the cash centers off the main thread. The map arrives later in onMapReady, which styles
 * it, checks location permission and installs the listeners and the info window adapter.
 * onCashCollected needs both map and markers to be set, and MapView lifecycle calls are forwarded
 * from the fragment callbacks.
 */
package talberen

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.location.DriverLocation
import com.braratro.ondemandonduty.model.profile.TalbeRenModel
import errors.ErrorConsumer
import app.ui.observers.LoginObserver
import app.callbacks.ActionObserver
import app.ui.base.ViewModelFactory
import app.di.AppComponent.inject
import helpers.DisplayUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_collection.*
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.ui.observers.EventObserver
import app.profile.ProfileListListener
import app.profile.TalbeRenCallback
import app.profile.ProfileFragmentInteractor
import app.profile.ProfileViewModel
import permission.MapEventListener
import app.ui.PermissionRationaleDialog
import app.ui.MultiClickListener
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * OnMapReadyCallback lets getMapAsync(this) deliver the map to onMapReady, and TalbeRenCallback
 * supplies onCashCollected; the tracing interface goes with the TraceMachine calls in onCreate and
 * onCreateView.
 */
@Instrumented
class TalbeRenFragment : Fragment(),
    OnMapReadyCallback, TalbeRenCallback, TraceFieldInterface {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Filled by inject(this) in onCreate, and it must be set before ViewModelProvider uses it.
     */
    @Inject lateinit var viewModelFactory : ViewModelFactory

    lateinit var profileViewModel: ProfileViewModel

    /**
     * Assigned in onAttach from the host context, so the host must implement
     * ProfileFragmentInteractor or the cast throws.
     */
    lateinit var profileFragmentInteractor : ProfileFragmentInteractor

    val requestCode = 1

    /**
     * Null until onMapReady runs, so the map!! uses in onCashCollected throw if a selection
     * arrives earlier.
     */
    var map : GoogleMap? = null

    var driverLocation: DriverLocation? = null
    var cashCollections : List<TalbeRenModel>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        profileFragmentInteractor = context as ProfileFragmentInteractor
    }

    /**
     * Read by onCashCollected; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markers: List<Marker>

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("TalbeRenFragment")
        // The loop body runs once and returns. It repeats only when enterMethod throws
        // NoSuchFieldError, and exitMethod closes the trace entered here.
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
            // Injection must come first because viewModelFactory is lateinit and is used on the
            // next line.
            inject(this)

            // ViewModels
            profileViewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
            // Observing with the fragment as lifecycle owner delivers updates only while it is
            // started and removes these observers when it is destroyed.
            profileViewModel.cashCollections.observe(this, EventObserver(this, 4))
            profileViewModel.cashError.observe(this, LoginObserver(this, 2))
            profileViewModel.driverLocation.observe(this, ActionObserver(this, 4))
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
        // MapView needs its host's lifecycle forwarded; this call and the matching calls below
        // keep the map in step with the fragment.
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
        val title = getString(R.string.header_cash_center)
        profileFragmentInteractor.setTitle(title)
    }

    /**
     * Scans all markers. A marker counts as the selected center only when its snippet equals
     * file_address, its title equals name, and the stored coordinates equal the text of the
     * position's Double.toString(). For example, 25.2 gives "25.2", so "25.20" would not match.
     * The scan goes on after a match, so each matching marker shows its window and animates the
     * camera.
     */
    override fun onCashCollected(cashCollected: TalbeRenModel) {
        //finds the marker of the selected cash center, shows its info window and moves the camera to it
        val size = markers.size
        // The guard is needed because the do-while runs its body before testing, so an empty list
        // would read markers[0].
        if (size > 0) {
            var i = 0
            do {
                val snippet = try {
                    markers[i].snippet
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (cashCollected.file_address == snippet) {
                    val title = try {
                        markers[i].title
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    if (cashCollected.name == title
                        && cashCollected.latitude.equals(markers[i].position.latitude.toString())
                        && cashCollected.longitude.equals(markers[i].position.longitude.toString())
                    ) {
                        try {
                            markers[i].showInfoWindow()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        val position = LatLng(markers[i].position.latitude, markers[i].position.longitude)
                        // After zooming to 14, CenterOnLocationCallback moves the center 100 dp
                        // below the marker, which leaves the marker that far above the screen
                        // center.
                        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 14.0f)
                        map!!.animateCamera(cameraUpdate, CenterOnLocationCallback(this, 100))
                    }
                }
                i++
            } while (i < size)
        }
    }

    override fun onStart() {
        super.onStart()
        map_view.onStart()
    }

    override fun onStop() {
        super.onStop()
        map_view.onStop()
    }

    override fun onDestroyView() {
        map_view.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentLocationImageView.setOnClickListener(MultiClickListener(this, 2))



        //this part setups the google maps
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync(this)
        // If a child tagged GoogleWatermark exists, its bottom, left and start rules are cleared
        // (addRule with 0 removes a rule) and it is pinned to the parent's top and end with 16 dp
        // margins.
        if (map_view.findViewWithTag<View>("GoogleWatermark") != null) {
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
        profileViewModel.fetchConfig()
        val map: HashMap<String, String> =
            HashMap()
        val imsi = profileViewModel.loginResponse.imsi
        // imsi!! throws when the login response has no imsi, so a response carrying one is a
        // precondition here.
        map.put("imsi", imsi!!)
        profileViewModel.putDriverInfo(map)

        // Builds the URL from config.profileUrl plus getCashCenters and runs the request on the io
        // scheduler. Results reach ProfileListListener or ErrorConsumer on the main thread, and
        // the Disposable goes into the ViewModel's disposables. The request is sent again each
        // time the view is created.
        profileViewModel.disposables.add(profileViewModel.apiClient.fifthService.getCashCenters(profileViewModel.config.profileUrl+"getCashCenters",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileListListener(profileViewModel),
                        ErrorConsumer(profileViewModel)))
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.setMapType(1)//normal map type
        this.map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style))
        if (context != null) {

            //here we check for location permissions first
            if (ContextCompat.checkSelfPermission(
                    context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                val activity = requireActivity()
                val code = requestCode

                when {
                    // On API 23 and later, when a rationale is due, PermissionRationaleDialog gets
                    // the request code and finish=true; otherwise the permission is requested
                    // directly. Neither path enables the my-location layer here.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        val args = Bundle()
                        args.putInt("requestCode", code)
                        args.putBoolean("finish", true)

                        PermissionRationaleDialog().apply {
                            arguments = args
                        }.show(activity.supportFragmentManager, "dialog")

                    }
                    else -> ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            code//requests the permission
                    )
                }
            } else {
                //initializes the map
                this.map?.setMyLocationEnabled(true)
                // With permission granted, the my-location layer is on but the map's built-in
                // my-location button is hidden.
                this.map?.uiSettings?.setMyLocationButtonEnabled(false)
            }
        }
        // MapEventListener handles map clicks and HolderRef handles marker clicks;
        // RemoteExceptions are rethrown as RuntimeRemoteException.
        if (this.map != null) {
            val listener =
                MapEventListener(this)
            try {
                this.map!!.setOnMapClickListener(listener)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (this.map != null) {
            val listener = HolderRef(this)
            try {
                this.map!!.setOnMarkerClickListener(listener)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        //here we setup the marker information window adapter

        val activity = this.activity
        var adapter: MarkerInfoWindowAdapter? = null

        // Without an activity no adapter is built and null is installed, which leaves the map's
        // default info window.
        if (activity == null) {
        } else {
            adapter = MarkerInfoWindowAdapter(activity)
        }


        if (this.map != null) {
            try {
                if (adapter == null) {
                    this.map!!.setInfoWindowAdapter(null)
                } else {
                    this.map!!.setInfoWindowAdapter(
                            adapter
                    )
                }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }




    fun showEmptyState() {
        empty_view.visibility = View.VISIBLE
        recyclerview_collection.visibility = View.GONE
    }

}
