/*
 * Builds the map route line on its own thread. Each direction point of the route becomes a LatLng
 * in the same order, and the finished PolylineOptions, width 10 with a fixed colour, is posted to
 * the view model's routePolyline.
 */
package app.order.detail;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;
import com.braratro.ondemandonduty.db.entity.map.RoutePointResponse;

import java.util.ArrayList;
import java.util.List;

public class RoutePolylineThread extends Thread {
    public final RouteFetchCallback fetchCallback;
    public final EtaRouteResponse route;

    public RoutePolylineThread(RouteFetchCallback fetchCallback, EtaRouteResponse route) {
        this.fetchCallback = fetchCallback;
        this.route = route;
    }

    @Override
    public void run() {
        List<RoutePointResponse> routeResponses = new ArrayList<>();
        // A null route or null directions leaves the list empty, and an empty polyline is still
        // built and posted.
        if (this.route != null && this.route.getDirections() != null) {
            routeResponses = this.route.getDirections();
        }

        ArrayList<LatLng> directionPoint = new ArrayList<>();
        PolylineOptions rectLine = new PolylineOptions();
        if (routeResponses.size() > 0) {
            for (RoutePointResponse routePointResponse : routeResponses) {
                LatLng position = new LatLng(routePointResponse.getLat(), routePointResponse.getLng());
                directionPoint.add(position);
            }
        }
        for (LatLng i : directionPoint) {
            rectLine.add(i);
        }
        rectLine.width(10.0f).color(Color.parseColor("#FF9F00"));

        // postValue is needed because this runs off the main thread, where LiveData's setValue may
        // not be called.
        this.fetchCallback.viewModel.routePolyline.postValue(rectLine);
    }
}
