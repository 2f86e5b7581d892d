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

import delegates.BitmapDescriptorDelegate;

import helpers.ByteUtils;

import java.util.Objects;

import json.GsonProvider;

import maps.GoogleMapWrapper;
import maps.OnMapReadyListener;

import markers.MarkerConfig;
import markers.MarkerIcon;

import remote.RemoteObject;

import validation.Checks;

import values.UninitializedValue;

/**
 * Shows a proof's geotag on a map as one marker, built from the JSON in the "point_proof"
 * argument.
 */
@Instrumented
public class FileGeotagFragment
        extends Fragment
        implements OnMapReadyListener, TraceFieldInterface {

    public GoogleMapWrapper map = null;
    public PointProof proof;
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

    /**
     * The loop retries enterMethod until it returns without NoSuchFieldError. Only then does the
     * body run, once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        TraceMachine.startTracing("FileGeotagFragment");
        while (true) {
            try {
                TraceMachine.enterMethod(null, "FileGeotagFragment#onCreate", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            super.onCreate(bundle);
            // exitMethod must pair with the enterMethod above, on every return path.
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        // Uses the same retry-until-entered pattern as R. The exitMethod call before return closes
        // the trace.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "FileGeotagFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            View view = layoutInflater.inflate(R.layout.fragment_file_geotag, viewGroup, false);
            ButterKnife.bind(this, view);
            NewRelic.setInteractionName(getClass().getSimpleName());
            // Without arguments the view is returned without map setup, and proof and both
            // coordinate texts stay null.
            Bundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("point_proof");
                PointProof pointProof = GsonInstrumentation.fromJson(new GsonProvider(), string, PointProof.class);
                this.proof = pointProof;
                // Coordinates are kept as text and parsed again in onMapReady. Example: a latitude
                // of 52.52 is stored as "52.52".
                this.latitudeText = "" + pointProof.getLatitude();
                this.longitudeText = "" + pointProof.getLongitude();
                MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_geotag);
                mapFragment.getMapAsync(this);
            }
            TraceMachine.exitMethod();
            return view;
        }
    }

    /**
     * Removes the fragment at R.id.map_geotag, if present, through a committed transaction.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onMapReady(GoogleMapWrapper googleMapWrapper) {
        this.map = googleMapWrapper;
        googleMapWrapper.setMapType(1);
        String str = this.latitudeText;
        // Both texts must be non-null. Otherwise the map gets its type set but no marker or camera
        // move.
        if (str != null) {
            String str2 = this.longitudeText;
            if (str2 != null) {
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
                // A text that is not a number throws NumberFormatException here.
                double parseDouble3 = Double.parseDouble(this.latitudeText);
                double parseDouble4 = Double.parseDouble(this.longitudeText);
                LatLng latLng2 = new LatLng(parseDouble3, parseDouble4);
                // Sets the camera target to the proof position, with zoom 16, tilt 45 and bearing
                // 0.
                CameraPosition cameraPosition = new CameraPosition(latLng2, 16.0f, 45.0f, 0.0f);
                GoogleMapWrapper markerMap = this.map;
                MarkerConfig markerOptions = new MarkerConfig();
                // The marker uses float parsing, which keeps about 7 significant digits. So
                // 52.123456789 sits a few millionths away from the camera target.
                markerOptions.setPosition(new LatLng(Float.parseFloat(this.latitudeText),
                        Float.parseFloat(this.longitudeText)));

                markerOptions.title = "Start";
                MarkerIcon markerIcon;
                // A RemoteException from the icon, the camera update or the camera move is
                // rethrown unchecked as RuntimeRemoteException.
                try {
                    BitmapDescriptorDelegate factory = UninitializedValue.bitmapDescriptorFactory;
                    Checks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                    RemoteObject iconObject = factory.createDefaultMarker(0.0f);
                    markerIcon = new MarkerIcon(iconObject);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                markerOptions.icon = markerIcon;
                markerMap.addMarker(markerOptions);
                GoogleMapWrapper cameraMap = this.map;
                RemoteObject cameraUpdate;
                try {
                    cameraUpdate = ByteUtils.cameraUpdateFactory().newCameraPosition(cameraPosition);
                    // A null camera update fails here, before moveCamera is reached.
                    Objects.requireNonNull(cameraUpdate, "null reference");
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    cameraMap.delegate.moveCamera(cameraUpdate);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
    }
}
