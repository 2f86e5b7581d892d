/*
 * Reports a driver's arrival at an order's pickup point to the server, and checks locally whether
 * the driver's GPS position lies within the store radius. The QR scan, arrived-pin and geofence
 * calls share one path: hasArrivedPin reads the stored order and answers at once when arrival is
 * already marked. Otherwise ensureSession loads login and config, the external ids of orders at
 * the same first point that are at "Arrived For Pickup" are gathered, and a SyncApi request
 * carries them with location and driver params. Outcomes reach the caller as short status strings
 * through ResultCallback; checkStoreReach sends no request.
 */
package app.driver;

import com.google.gson.Gson;
import timber.log.Timber;

import android.location.Location;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.DateUtils;
import app.order.DriverRepository;
import app.order.OrderRepository;

@Instrumented
public class ArrivalPresenter extends BasePresenter implements ArrivalActions {

    public final SyncApi api;
    public final OrderRepository orderRepo;

    public ArrivalPresenter(DriverRepository dataSource, PreferenceStore prefs,
                            OrderRepository orderRepo,
                            SyncApi api) {
        super(dataSource, prefs);
        this.orderRepo = orderRepo;
        this.api = api;
    }

    @Override
    public void scanQrCode(final String orderExternalId, final String eta, final ResultCallback<String> callback) {

        // The order is looked up by its external id, while the arrival check that follows is given
        // the order's job id.
        OrderDetailResponse orderDetail = orderRepo.getOrderDetail(orderExternalId);

        // Skip the request when arrival is already marked for this order
        if (hasArrivedPin(orderDetail.getOrderJobId())) {
            // An already-marked arrival answers "6" with no request sent; a successful scan
            // answers "3", and any failure gives an Exception whose message is "2".
            callback.onResult("6");
            return;
        }
            // Loads login and config if they are not yet loaded, since the params below read both.
            ensureSession();
            // Gathers the orders sharing this order's first point so one scan covers them all.
            // Example: stored orders A, B and C at the point, with A and C at "Arrived For
            // Pickup", give route_id ["A","C"]. If the point has no stored orders, only this
            // order's external id is sent; if orders exist but none is at that status, "[]" is
            // sent.
            List<OrderDetailResponse> orders = orderRepo.getOrdersByPointId(orderDetail.getFirstPoint().getPoiId());
            List<String> routeIdList = new ArrayList<>();
            if (orders != null && orders.size() > 0) {
                for (OrderDetailResponse order : orders) {
                    if (OrderStatusChecker.isAtStatus(order, "Arrived For Pickup")) {
                        routeIdList.add(order.getExternalId());
                    }
                }
            } else {
                routeIdList.add(orderDetail.getExternalId());
            }

            final HashMap<String, String> params = new HashMap<>();
            params.put("action", "qrScanForArrival");
            // Gson turns the id list into a JSON array string because the params map holds only
            // strings.
            params.put("route_id", GsonInstrumentation.toJson(new Gson(), routeIdList));
            // The store id comes from the active point, while the grouping above used the first
            // point.
            params.put("store_id", orderDetail.getActivePoint().getPoiId());
            addLocationParams(params);
            params.put("driver_id", login.getSettings().getDriverId());
            params.put("imsi", login.getImsi());
            params.put("time", DateUtils.currentTimestamp());
            params.put("scaned", eta);
            params.put("offline", "0");

            // The success result is cast to OrderStatusResponse, and only status 1 counts as
            // success.
            api.fetchOrderDetails(orderDetail.getExternalId(), config.getProxyUrl(), params, new SyncApi.ApiCallback() {
                @Override
                public void onSuccess(Object res) {
                    OrderStatusResponse response = (OrderStatusResponse) res;
                    if (response.getStatus() == 1) {
                        callback.onResult("3");
                    } else {
                        callback.onError(new Exception("2"));
                    }
                }

                @Override
                public void onError(ErrorData error) {
                    callback.onError(new Exception("2"));
                }
            });
    }

    @Override
    public void markArrivedPin(String orderId, String eta, final ResultCallback<String> action) {
        // Here the raw orderId is checked, and an already-marked arrival answers "1", the same
        // answer a successful request gives.
        if (hasArrivedPin(orderId)) {
            Timber.i("Arrived Pin already marked", new Object[0]);
            action.onResult("1");
            return;
        }
        // The session is loaded before the lookup because login and config feed the params below.
        ensureSession();
        OrderDetailResponse orderDetail = orderRepo.getOrderDetail(orderId);

        // With no stored order, nothing is sent and action is not called.
        if (orderDetail == null) {
            return;
        }

        // Same grouping as scanQrCode: ids at "Arrived For Pickup" on the first point, or only
        // this order when the point has none stored.
        List<OrderDetailResponse> orders = orderRepo.getOrdersByPointId(orderDetail.getFirstPoint().getPoiId());
        List<String> routeIds = new ArrayList<>();
        if (orders != null && orders.size() > 0) {
            for (OrderDetailResponse order : orders) {
                if (OrderStatusChecker.isAtStatus(order, "Arrived For Pickup")) {
                    routeIds.add(order.getExternalId());
                }
            }
        } else {
            routeIds.add(orderDetail.getExternalId());
        }

        final HashMap<String, String> params = new HashMap<>();
        // The arrival is posted as an eventLog action whose name is the eta argument and whose
        // order_id is the JSON id list.
        params.put("action", "eventLog");
        params.put("order_id", GsonInstrumentation.toJson(new Gson(), routeIds));
        addLocationParams(params);
        params.put("imsi", login.getImsi());
        params.put("name", eta);
        params.put("time", DateUtils.currentTimestamp());
        params.put("offline", "0");

        api.fetchOrderSummary(orderDetail.getExternalId(), config.getProxyUrl(), params, new SyncApi.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                OrderStatusResponse response = (OrderStatusResponse) res;
                Timber.i("Arrived Pin success " + response.getStatus(), new Object[0]);
                // Only status 1 calls action; any other status is only logged.
                if (response.getStatus() == 1) {
                    action.onResult("1");
                }
            }

            @Override
            public void onError(ErrorData error) {
                Timber.i("Arrived Pin failure " + error.getExceptionMessage(), new Object[0]);
                // Network errors pass on the server's exception message rather than a fixed code.
                action.onError(new Exception(error.getExceptionMessage()));
            }
        });
    }

    @Override
    public void reportGeofence(final String orderId, String eta, int ignore, final ResultCallback<String> action) {
        // Answers "3" when arrival is already marked, "1" when the server returns status 1, and an
        // Exception with message "2" otherwise.
        final OrderDetailResponse orderDetail = orderRepo.getOrderDetail(orderId);
        // Skip the request when arrival is already marked for this order
        if (hasArrivedPin(orderDetail.getOrderJobId())) {
            action.onResult("3");
            return;
        }
            ensureSession();
            List<OrderDetailResponse> orders = orderRepo.getOrdersByPointId(orderDetail.getFirstPoint().getPoiId());
            List<String> routeIdList = new ArrayList<>();
            if (orders != null && orders.size() > 0) {
                for (OrderDetailResponse order : orders) {
                    if (OrderStatusChecker.isAtStatus(order, "Arrived For Pickup")) {
                        routeIdList.add(order.getExternalId());
                    }
                }
            } else {
                routeIdList.add(orderDetail.getExternalId());
            }

            final HashMap<String, String> params = new HashMap<>();
            params.put("action", "arrivalGeoFence");
            params.put("route_id", GsonInstrumentation.toJson(new Gson(), routeIdList));
            params.put("store_id", orderDetail.getActivePoint().getPoiId());
            addLocationParams(params);
            params.put("driver_id", login.getSettings().getDriverId());
            params.put("imsi", login.getImsi());
            params.put("time", DateUtils.currentTimestamp());
            // The ignore flag is sent as its decimal string under is_geofence_ok; for example, 1
            // becomes "1".
            params.put("is_geofence_ok", String.valueOf(ignore));
            params.put("name", eta);
            params.put("offline", "0");
            // This action goes through fetchOrderList, and its result is still read as
            // OrderStatusResponse.
            api.fetchOrderList(orderDetail.getExternalId(), config.getProxyUrl(), params, new SyncApi.ApiCallback() {
                @Override
                public void onSuccess(Object res) {
                    OrderStatusResponse response= (OrderStatusResponse) res;
                    if (response.getStatus() == 1) {
                        action.onResult("1");
                    } else {
                        action.onError(new Exception("2"));
                    }
                }

                @Override
                public void onError(ErrorData error) {
                    action.onError(new Exception("2"));
                }
            });
    }

    /**
     * Whether the last "Arrived For Pickup" setup of the order's active point has status 2.
     */
    public final boolean hasArrivedPin(String orderId) {
        // Starts false, so a missing order, a missing active point or no matching setup all yield
        // false.
        boolean hasArrivedPin = false;
        OrderDetailResponse orderDetail = orderRepo.getOrderDetail(orderId);

        if (orderDetail != null && orderDetail.getActivePoint() != null) {
            List<BasicSetup> setups = orderDetail.getActivePoint().getBasicSetups();
            // Every setup is scanned and each match overwrites the flag, so the last match
            // decides. Example: matching setups with statuses 2 then 1 give false, while 1 then 2
            // give true. The setup list and each status name must be non-null.
            for (BasicSetup basicSetup : setups) {
                if (basicSetup.getStatusNames().equalsIgnoreCase("Arrived For Pickup")) {
                    hasArrivedPin = basicSetup.getBasicSetupStatus() == 2;
                }
            }
        }
        return hasArrivedPin;
    }

    @Override
    public void logEvent(String orderId, String eta) {
        // Posts one eventLog entry for orderId as given, not as a JSON list, with the eta argument
        // as the event name; the method takes no callback, so the server's reply goes nowhere.
        ensureSession();
        final HashMap<String, String> params = new HashMap<>();
        params.put("action", "eventLog");
        params.put("order_id", orderId);
        addLocationParams(params);
        params.put("imsi", login.getImsi());
        params.put("name", eta);
        params.put("time", DateUtils.currentTimestamp());
        params.put("offline", "0");

        api.fetchOrderSummary(orderId, config.getProxyUrl(), params, new SyncApi.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                OrderStatusResponse response = (OrderStatusResponse) res;
            }

            @Override
            public void onError(ErrorData error) {

            }
        });
    }

    @Override
    public void checkStoreReach(String orderId, String eta, final ResultCallback<String> action) {
        // Uses the stored driver location, not the current one read by addLocationParams; no
        // request is sent and every branch answers action before returning.
        DriverLocation driverLocation = prefs.getDriverLocation();
        Log.i("AFP", " driverLocation" + GsonInstrumentation.toJson(new Gson(), driverLocation));

        OrderDetailResponse orderDetailResponse = orderRepo.getOrderDetail(orderId);
        Log.i("AFP", " orderDetailResponse" + GsonInstrumentation.toJson(new Gson(), orderDetailResponse));

        // The active point must be present because it supplies the store coordinates.
        Point activePoint = orderDetailResponse.getActivePoint();
        Log.i("AFP", " storeLocation" + GsonInstrumentation.toJson(new Gson(), activePoint));
        // A mocked (fake GPS) fix is rejected before any distance is computed.
        if (driverLocation != null && driverLocation.isMocked()) {
            action.onError(new Exception(eta + " failed - Fake GPS"));
        } else if (driverLocation != null) {

            final double driverLatitude = driverLocation.getLatitude();
            final double driverLongitude = driverLocation.getLongitude();

            Location driverLoc = new Location("gps");
            driverLoc.setLatitude(driverLatitude);
            driverLoc.setLongitude(driverLongitude);

            // Store coordinates are strings; both must be present and numeric, since
            // Double.parseDouble throws on other text.
            if (activePoint.getLatitude() != null && activePoint.getLongitude() != null) {

                double storeLatitude = Double.parseDouble(activePoint.getLatitude());
                double storeLongitude = Double.parseDouble(activePoint.getLongitude());

                Location storeLoc = new Location("gps");
                storeLoc.setLatitude(storeLatitude);
                storeLoc.setLongitude(storeLongitude);

                // The radius defaults to 200 metres unless the order sets a non-zero
                // arrived-for-pickup radius. Example: a radius field of 0 keeps 200, and 350
                // replaces it.
                float radius = 200;
                if (orderDetailResponse.getArrivedForPickupRadius() != 0) {
                    radius = orderDetailResponse.getArrivedForPickupRadius();
                }
                // Location.distanceTo returns metres, so it compares directly with radius; the
                // point's own getRadius value is only logged.
                float distance = driverLoc.distanceTo(storeLoc);
                Log.i("AFP", " calculateStoreReach" + activePoint.getRadius() + "\t" + orderId + "\t" + distance);
                Timber.i("calculateStoreReach " + activePoint.getRadius() + "\t" + orderId + "\t" + distance, new Object[0]);

                // The boundary counts as inside: a distance of exactly 200.0 at radius 200 answers
                // "1".
                if (distance <= radius) {
                    Timber.i("calculateStoreReached" + orderId + "\t" + distance + "current location:" + driverLoc.getLatitude() + "," + driverLoc.getLongitude());
                    action.onResult("1");
                } else {
                    // Each failure message starts with the eta argument, followed by the reason.
                    action.onError(new Exception(eta + " failed - Driver not inside store radius"));
                }
            } else {
                Log.i("AFP", " storeLocation else" + GsonInstrumentation.toJson(new Gson(), activePoint));
                action.onError(new Exception(eta + " failed - Invalid Store co-ordinates"));
            }

        } else {
            Log.i("AFP", " driverLocation else" + GsonInstrumentation.toJson(new Gson(), activePoint));
            action.onError(new Exception(eta + " failed - Invalid Driver co-ordinates"));
        }

    }

}
