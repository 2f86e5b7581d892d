package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;

import java.util.Objects;

import com.google.android.gms.maps.model.PolylineOptions;

/**
 * The three steps run in order: setPadding with the panel height, then addPolyline for the
 * route, then MapBoundsAnimator through setOnMapLoadedCallback. Each step re-reads googleMap
 * and is skipped while it is null.
 */
public final class MapPaddingTask implements Runnable {
    public final MapBaseActivity activity;
    public final PolylineOptions route;
    public final LatLngBounds bounds;

    public MapPaddingTask(MapBaseActivity activity, PolylineOptions route, LatLngBounds bounds) {
        this.activity = activity;
        this.route = route;
        this.bounds = bounds;
    }

    @Override
    public final void run() {
        MapBaseActivity activity = this.activity;
        PolylineOptions route = this.route;
        LatLngBounds bounds = this.bounds;
        GoogleMap map = activity.googleMap;


        if (map != null) {
            // marginPanel has to be laid out already, or getHeight returns 0.
            int margin = activity.marginPanel.getHeight();
            map.setPadding(0, 0, 0, margin);
        }

        map = activity.googleMap;
        // A null route skips only this step. The padding and bounds steps still run.
        if (map != null && route != null) {
            Objects.requireNonNull(map.addPolyline(route), "null reference");
        }

        map = activity.googleMap;
        if (map != null) {
            map.setOnMapLoadedCallback(new MapBoundsAnimator(activity, bounds));
        }

    }
}
