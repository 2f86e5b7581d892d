/*
 * Stores orders received from the server and acknowledges them. Orders with status "-3" or "-2"
 * are logged and skipped, and the rest are saved. Each order whose save returns true is posted
 * back through SyncApi with action setAsRecieved. If any order was kept, the telemetry manager
 * reloads active orders once at the end, and stream errors are reported under "GET JOB API".
 */
package app.driver;

import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.DateUtils;

/**
 * Orders observer
 */
public class OrderJobsObserver extends DisposableObserver {

    public final DriverOrdersPresenter presenter;

    public OrderJobsObserver(DriverOrdersPresenter presenter, boolean isBackgroundOnly) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(final java.lang.Object resp) {
        final List<OrderDetailResponse> orderDetails = (List<OrderDetailResponse>) resp;

        List<OrderDetailResponse> orderToInsert = new ArrayList<>();
        for (OrderDetailResponse orderDetail : orderDetails) {
            // Statuses are compared as exact strings, so each order's status must be non-null.
            if (orderDetail.getStatus().equals("-3")
                    || orderDetail.getStatus().equals("-2")) {
                Timber.i(new Throwable("You are no longer owner of that order"));
            } else {
                orderToInsert.add(orderDetail);
            }
        }

        if (!orderToInsert.isEmpty()) {
            for (OrderDetailResponse orderDetailResponse : orderToInsert) {
                // Only orders for which saveOrder returns true are acknowledged.
                if (presenter.orderRepo.saveOrder(orderDetailResponse.getExternalId(), orderDetailResponse)) {
                    // Loads login and config before imsi and the proxy URL are read.
                    presenter.ensureSession();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("action", "setAsRecieved");
                    params.put("id", orderDetailResponse.getExternalId());
                    params.put("imsi", presenter.login.getImsi());
                    params.put("time", DateUtils.currentTimestamp());
                    params.put("order_timezone", orderDetailResponse.getTimezone());
                    params.put("offline", "0");
                    presenter.addUserParams(params);
                    presenter.api.postCustomerSign(orderDetailResponse.getExternalId(),
                            presenter.config.getProxyUrl(), params, new ApiCallback(presenter));
                }
            }
            // Runs once per batch that has at least one kept order, even if no save returned true.
            presenter.driverJobs.loadActiveOrders();
        }
    }

    @Override
    public void onError(final java.lang.Throwable e) {
        Timber.e("Exception " + e, new Object[0]);
        presenter.reportError("GET JOB API", e);
        Timber.i(e);
    }

    @Override
    public void onComplete() {
    }
}
