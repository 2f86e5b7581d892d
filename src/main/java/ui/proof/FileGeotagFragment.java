/*
 * Fragment that shows where a proof item was geotagged on a Google map. onCreateView reads a
 * PointProof as JSON from the "point_proof" argument, keeps its latitude and longitude strings,
 * and asks the map fragment for its map. When onMapReady runs, it parses those strings, drops a
 * red "Start" marker there and moves the camera onto the spot. Lifecycle methods are wrapped in
 * New Relic tracing, and the map fragment is removed from the activity when the view is destroyed.
 */
package ui.proof;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import com.google.android.gms.maps.CameraUpdate;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.Objects;

import com.google.gson.Gson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;




@Instrumented
public class FileGeotagFragment
        extends Fragment
        implements OnMapReadyCallback, TraceFieldInterface {

    /**
     * Stays null until onMapReady supplies the map.
     */
    public GoogleMap map = null;
    public PointProof proof;
    /**
     * Both coordinates stay as raw strings until the map is ready, and are parsed only then.
     */
    public String latitudeText;
    public String longitudeText;

    @Override
    public void _nr_setTrace(Trace trace) {
        // Tracing below does not use a stored trace
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace started here is ended by the exitMethod calls in the traced methods.
        TraceMachine.startTracing("FileGeotagFragment");
        // If entering the trace throws NoSuchFieldError, the loop tries again. Otherwise the body
        // runs once and returns, so every path calls exitMethod.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "FileGeotagFragment#onCreate", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            super.onCreate(bundle);
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        while (true) {
            try {
                TraceMachine.enterMethod(null, "FileGeotagFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = layoutInflater.inflate(R.layout.fragment_file_geotag, viewGroup, false);
            ButterKnife.bind(this, view);
            NewRelic.setInteractionName(getClass().getSimpleName());
            // Without arguments, no proof is loaded and the map is never requested, so onMapReady
            // never runs.
            Bundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("point_proof");
                // The argument must hold PointProof JSON. A missing key gives a null string, and
                // the getLatitude call below then fails.
                PointProof pointProof = GsonInstrumentation.fromJson(new Gson(), string, PointProof.class);
                this.proof = pointProof;
                this.latitudeText = pointProof.getLatitude();
                this.longitudeText = pointProof.getLongitude();
                // The map fragment is found in the activity's framework fragment manager, not a
                // child manager. getMapAsync calls onMapReady later with the map.
                MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_geotag);
                mapFragment.getMapAsync(this);
            }
            TraceMachine.exitMethod();
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map fragment lives in the activity's manager, not this fragment's, so it is removed
        // here when the view goes. The null check covers a map fragment that is already gone.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_geotag);
        if (mapFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(mapFragment).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap googleMapWrapper) {
        this.map = googleMapWrapper;
        // Type 1 is GoogleMap.MAP_TYPE_NORMAL.
        googleMapWrapper.setMapType(1);
        String str = this.latitudeText;
        // Both coordinates must be present. If either is null, the map shows with no marker and no
        // camera move.
        if (str != null) {
            String str2 = this.longitudeText;
            if (str2 != null) {
                // Text that is not a number, such as an empty string, throws NumberFormatException
                // here.
                double parseDouble = Double.parseDouble(str);
                double parseDouble2 = Double.parseDouble(str2);
                LatLng latLng = new LatLng(parseDouble, parseDouble2);
                // Bounds arithmetic on the position; the results are not used
                Math.min(Double.POSITIVE_INFINITY, latLng.latitude);
                Math.max(Double.NEGATIVE_INFINITY, latLng.latitude);
                double longitude = latLng.longitude;
                if (!Double.isNaN(Double.NaN)) {
                    int comparison = Double.NaN < longitude ? -1 : Double.NaN == longitude ? 0 : 1;
                }
                double parseDouble3 = Double.parseDouble(this.latitudeText);
                double parseDouble4 = Double.parseDouble(this.longitudeText);
                LatLng latLng2 = new LatLng(parseDouble3, parseDouble4);
                // The camera centres on the proof point at zoom 16, tilted 45 degrees, with
                // bearing 0, so north is up.
                CameraPosition cameraPosition = new CameraPosition(latLng2, 16.0f, 45.0f, 0.0f);
                GoogleMap markerMap = this.map;
                MarkerOptions markerOptions = new MarkerOptions();
                // The marker uses double parsing, so it sits on the camera target.
                markerOptions.position(new LatLng(Double.parseDouble(this.latitudeText),
                        Double.parseDouble(this.longitudeText)));

                markerOptions.title("Start");
                BitmapDescriptor markerIcon;
                // Hue 0 is BitmapDescriptorFactory.HUE_RED, so the marker is red.
                markerIcon = BitmapDescriptorFactory.defaultMarker(0.0f);
                markerOptions.icon(markerIcon);
                markerMap.addMarker(markerOptions);
                GoogleMap cameraMap = this.map;
                CameraUpdate cameraUpdate;
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                Objects.requireNonNull(cameraUpdate, "null reference");
                // moveCamera jumps straight to the position with no animation.
                cameraMap.moveCamera(cameraUpdate);
            }
        }
    }
}
