package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;

import java.util.Objects;


/**
 * Runs only when handed to setOnMapLoadedCallback by MapPaddingTask, after googleMap was seen
 * non-null there.
 * googleMap is read here again without a null check.
 */
public final class MapBoundsAnimator implements GoogleMap.OnMapLoadedCallback {
    public final MapBaseActivity activity;
    public final LatLngBounds bounds;

    public MapBoundsAnimator(MapBaseActivity activity, LatLngBounds bounds) {
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public final void onMapLoaded() {
        MapBaseActivity activity = this.activity;
        LatLngBounds bounds = this.bounds;
        GoogleMap map = activity.googleMap;


        // The padding of 100 is passed with the bounds into CameraUpdateFactory.newLatLngBounds. A
        // null result fails at once rather than in animateCamera.
        int padding = 100;
        CameraUpdate update;
        update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            Objects.requireNonNull(update, "null reference");
        MapCallback callback = new MapCallback(activity);
        map.animateCamera(update, callback);
        // googleMap is re-read rather than reusing map. The all-zero setPadding call uses the slot where
        // MapPaddingTask passed the panel height.
        GoogleMap currentMap = activity.googleMap;
        currentMap.setPadding(0, 0, 0, 0);

    }

}
