/*
 * Receives a fetched route and passes it to a new RoutePolylineThread, which builds and posts the
 * map polyline. On failure it hands the error to the view model and posts null to routePolyline,
 * using postValue so the call works from any thread.
 */
package app.order.detail;

import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;

import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;

public class RouteFetchCallback extends DisposableSingleObserver {
    public final OrderDetailViewModel viewModel;

    public RouteFetchCallback(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        EtaRouteResponse route = (EtaRouteResponse) result;
        Timber.d("Route fetched from " + "https://eta-service.example/GetAll" + " success");
        new RoutePolylineThread(this, route).start();
    }

    @Override
    public void onError(Throwable throwable) {
        this.viewModel.handleError(throwable);
        Timber.d("Route feched from " + "https://eta-service.example/GetAll" + " failed");
        this.viewModel.routePolyline.postValue(null);
    }
}
