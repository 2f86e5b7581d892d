package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;

import java.util.Objects;

import k6.h_2;

/**
 * The three steps run in order: e0 with the panel height, then T0 for the route, then
 * MapBoundsAnimator through map.k. Each step re-reads googleMap and is skipped while it is null.
 */
public final class MapPaddingTask implements Runnable {
    public final MapBaseActivity activity;
    public final h_2 route;
    public final LatLngBounds bounds;

    public MapPaddingTask(MapBaseActivity activity, h_2 route, LatLngBounds bounds) {
        this.activity = activity;
        this.route = route;
        this.bounds = bounds;
    }

    @Override
    public final void run() {
        MapBaseActivity activity = this.activity;
        h_2 route = this.route;
        LatLngBounds bounds = this.bounds;
        i6.b_2 map = activity.googleMap;


        if (map != null) {
            // marginPanel has to be laid out already, or getHeight returns 0.
            int margin = activity.marginPanel.getHeight();
            try {
                map.a.e0(0, 0, 0, margin);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        map = activity.googleMap;
        // A null route skips only this step. The padding and bounds steps still run.
        if (map != null && route != null) {
            try {
                Objects.requireNonNull(map.a.T0(route), "null reference");
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        map = activity.googleMap;
        if (map != null) {
            map.k(new MapBoundsAnimator(activity, bounds));
        }

    }
}
