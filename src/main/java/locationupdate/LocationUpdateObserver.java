/*
 * Carries the route, point and coordinates of one position change into the answer of the request,
 * so the callback can update the stored point on its own. The view model's order repository reads
 * and saves the points, and updateResult is where the dialog learns the outcome.
 */
package locationupdate;

import com.braratro.ondemandonduty.db.entity.order.Point;

import io.reactivex.observers.DisposableSingleObserver;
import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Result of the "poipos" request. A successful answer moves the stored point of the route to the
 * sent position, so the order shows it at once, and posts "1"; any failure posts "0".
 */
public class LocationUpdateObserver extends DisposableSingleObserver<Response<ResponseBody>> {
    public final ChangeLocationViewModel viewModel;
    public final String routeId;
    public final String poiId;
    public final double latitude;
    public final double longitude;

    public LocationUpdateObserver(ChangeLocationViewModel viewModel, String routeId, String poiId, double latitude, double longitude) {
        this.viewModel = viewModel;
        this.routeId = routeId;
        this.poiId = poiId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // A reply whose HTTP status is outside 200 to 299 counts as a failure: no point is changed
        // and "0" is posted, the same as for a thrown error.
        if (!response.isSuccessful()) {
            viewModel.updateResult.setValue("0");
            return;
        }
        // Every point of the route with a matching poiId is updated, so repeated entries of one
        // point all move; a null poiId matches no point.
        for (Point point : viewModel.orderRepository.orderPointDao.getOrderPoints(routeId)) {
            if (poiId != null && poiId.equals(point.getPoiId())) {
                // The point holds its coordinates as strings, so each double is stored in
                // Double.toString form, e.g. 52.5 becomes "52.5".
                point.setLatitude(String.valueOf(latitude));
                point.setLongitude(String.valueOf(longitude));
                viewModel.orderRepository.orderPointDao.save(point);
            }
        }
        viewModel.updateResult.setValue("1");
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.e("Change location failed " + throwable);
        // The error goes through the view model's shared handleError before "0" is posted for the
        // dialog.
        viewModel.handleError(throwable);
        viewModel.updateResult.setValue("0");
    }
}
