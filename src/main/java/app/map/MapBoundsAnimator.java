package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;

import java.util.Objects;

import y7.z0_2;

/**
 * Runs only when handed to map.k by MapPaddingTask, after googleMap was seen non-null there.
 * googleMap is read here again without a null check.
 */
public final class MapBoundsAnimator implements i6.b_2.d_2 {
    public final MapBaseActivity activity;
    public final LatLngBounds bounds;

    public MapBoundsAnimator(MapBaseActivity activity, LatLngBounds bounds) {
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public final void a() {
        MapBaseActivity activity = this.activity;
        LatLngBounds bounds = this.bounds;
        i6.b_2 map = activity.googleMap;


        // The padding of 100 is passed with the bounds into z0_2.D().B. A null result fails at
        // once rather than at map.a.z0.
        int padding = 100;
        q5.b_2 update;
        try {
            update = z0_2.D().B(bounds, padding);
            Objects.requireNonNull(update, "null reference");
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MapCallback callback = new MapCallback(activity);
        try {
            map.a.z0(update, new i6.b_2.h_2(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // googleMap is re-read rather than reusing map. The all-zero e0 call uses the slot where
        // MapPaddingTask passed the panel height.
        i6.b_2 currentMap = activity.googleMap;
        try {
            currentMap.a.e0(0, 0, 0, 0);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

    }

}
