/*
 * Reacts to a route's polyline options by showing the current-location button and fitting the map
 * to the order's first two stops. The bounds come from the stops' string coordinates. The camera
 * work is posted to the main thread as a MapPaddingTask, together with the polyline options.
 */
package app.order.detail;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.List;

import app.map.MapPaddingTask;
import com.google.android.gms.maps.model.PolylineOptions;

public final class RouteBoundsObserver implements Observer {
    public final OrderDetailActivity activity;

    public RouteBoundsObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        PolylineOptions mapHolder = (PolylineOptions) object;
        activity.currentLocationImageView.setVisibility(View.VISIBLE);
        // orderDetail must already be set on the activity. Only the first two points are used,
        // however many the order has.
        List<Point> points = activity.orderDetail.getPoints();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Fit the camera to the first two stops once both have coordinates
        if (points.size() >= 2 && points.get(0).getLatitude() != null && points.get(0).getLongitude() != null
                && points.get(1).getLatitude() != null && points.get(1).getLongitude() != null) {
            // Coordinates are held as strings and parsed here, so "1.5" and "2.25" become the
            // LatLng (1.5, 2.25).
            builder.include(new LatLng(Double.parseDouble(points.get(0).getLatitude()),
                    Double.parseDouble(points.get(0).getLongitude())));
            builder.include(new LatLng(Double.parseDouble(points.get(1).getLatitude()),
                    Double.parseDouble(points.get(1).getLongitude())));
            // Building the bounds needs at least one included point, and this path always includes
            // exactly two.
            LatLngBounds bounds = builder.build();
            // Posted rather than run directly, so the map update runs on the main looper after
            // this callback returns.
            new Handler(Looper.getMainLooper()).post(new MapPaddingTask(activity, mapHolder, bounds));
        }
    }
}
