package app.order.detail;

import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;

import app.logging.AppLogger;
import app.network.ResponseObserver;

public class RouteFetchCallback extends ResponseObserver {
    public final OrderDetailViewModel viewModel;

    public RouteFetchCallback(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        EtaRouteResponse route = (EtaRouteResponse) result;
        AppLogger.logger.debug("Route fetched from " + "https://eta-service.example/GetAll" + " success");
        new RoutePolylineThread(this, route).start();
    }

    @Override
    public void onError(Throwable throwable) {
        this.viewModel.handleError(throwable);
        AppLogger.logger.debug("Route feched from " + "https://eta-service.example/GetAll" + " failed");
        // Posts null on failure, so observers can tell an error apart from an empty route.
        this.viewModel.routePolyline.postValue(null);
    }
}
