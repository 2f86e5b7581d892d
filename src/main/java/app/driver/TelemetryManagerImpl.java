/*
 * Turns each stored driver location into geofence events for the driver's active orders or, when
 * there are none, for the assigned stores. onLocationUpdate reads the location from preferences,
 * measures the distance to each order or store point, and compares it with that point's radius.
 * When a threshold is crossed it calls sendGpsEvent. sendGpsEvent advances the record's
 * location-event state in the database, updates driver status text in preferences, reloads the
 * cached list and posts the event through SyncApi. The activeOrders, stores and location fields
 * are shared state: the constructor and restoreData fill the lists, and sendGpsEvent reads
 * location as set by the current pass.
 */
package app.driver;

import androidx.lifecycle.MutableLiveData;
import timber.log.Timber;

import android.location.Location;
import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.login.StoreModel;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ErrorData;

import api.ApiServices;
import app.common.DateUtils;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.util.HashMap;
import java.util.List;

@Instrumented
public class TelemetryManagerImpl extends BasePresenter implements TelemetryManager {
    /**
     * Re-entry guard for onLocationUpdate. It is a plain boolean with no synchronization, and it
     * is cleared when a pass ends, whether or not the pass completes.
     */
    public boolean inProgress;

    /**
     * Driver location read at the start of the current pass; sendGpsEvent takes coordinates and
     * accuracy from here, so a pass must set it before any event is sent.
     */
    public DriverLocation  location;


    public final OrderRepository orderRepository;
    public final SyncApi telemetryClient;

    /**
     * Cached orders from getFoodOrders; a non-empty list makes each pass check orders and skip
     * stores entirely.
     */
    public List<OrderDetailResponse> activeOrders;
    /**
     * Cached assigned stores, checked only when activeOrders is empty and reloaded after each
     * store-level event.
     */
    public List<StoreModel> stores;

    /**
     * Set true on a store-level AT_STORE event and false on LEAVE_STORE; LiveData.setValue must be
     * called on the main thread, so sendGpsEvent has to run there.
     */
    public MutableLiveData<Boolean> locationLiveData=new MutableLiveData<>();


    public TelemetryManagerImpl(OrderRepository orderRepository, ApiServices apiClient, DriverRepository dataSource,
                                PreferenceStore config, SyncApi telemetryClient) {
        super(dataSource, config);
        this.orderRepository = orderRepository;
        this.telemetryClient = telemetryClient;
        // restoreData runs before init, so both lists are filled from the repositories before the
        // session is loaded; init then reads the stores again.
        restoreData();
        inProgress=false;
        init();
    }

    @Override
    public void init() {
        Log.i("manager init","manager telemetry"+new Gson().toJson(login));
        loadSession();

        stores=dataSource.getStores();
    }

    @Override
    public void loadActiveOrders(){

        // Re-read after every order-level event so later passes see the updated location-event
        // values.
        activeOrders = orderRepository.getFoodOrders();
    }

    @Override
    public void restoreData(){
        stores=dataSource.getStores();

        activeOrders=orderRepository.getFoodOrders();
        // Both lists must be non-null here because their sizes are printed.
        System.out.println("TelemetryManager restoreData assignedStores"+stores.size());
        System.out.println("TelemetryManager restoreData activeOrders"+activeOrders.size());
    }

    @Override
    public void onLocationUpdate() {
        Timber.i("TelemetryManager order count:"+activeOrders.size()+"\tstore count:"+stores.size());
        // With no stored location no pass runs and the guard flag is left as it is.
        if (prefs.getDriverLocation() != null) {
            System.out.println("TelemetryManager order location available");
            location = prefs.getDriverLocation();
            // A mocked location ends the pass before any distance check, though it has already
            // replaced the location field.
            if (location.isMocked()) {
                return;
            }

            if (!inProgress) {
                System.out.println("TelemetryManager order location not in progress");

                // Set before the try so the finally clears it even when a record throws midway.
                inProgress = true;
                try {

                // Orders take precedence: stores are checked only when no order is active.
                if (!activeOrders.isEmpty()) {
                    // sendGpsEvent replaces activeOrders during the loop, but the enhanced for
                    // keeps iterating the list it started with.
                    for (OrderDetailResponse record : activeOrders) {
                        Timber.i("TelemetryManager order:"+record.getExternalId()+"\tstore id:"+record.getActivePoint().getPoiId()+"\tradius:"+record.getActivePoint().getRadius());
                        Location recordLocation = null;
                        Location currentLocation = null;

                        // The status name decides which geofences apply; any status other than New
                        // or Active sends nothing.
                        switch (record.getStatusName()) {
                            case "New":
                                // Event 1 on a New order means the store point is not yet reached;
                                // a hit moves the order to 2 through sendGpsEvent.
                                if (record.getLocationEvent() == 1) {
                                    Point point = record.getFirstPoint();
                                    // A point without coordinates skips this order; the break
                                    // leaves only the switch, so the loop goes on.
                                    if (point.getLatitude() == null || point.getLongitude() == null) {
                                        break;
                                    }

                                    recordLocation = createLocation(point.getLatitude(), point.getLongitude());
                                    currentLocation = createLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

                                    float radius = point.getRadius();

                                    // A radius of 0 falls back to 250, in the metres that
                                    // distanceTo returns. Example: radius 0 and distance 180 give
                                    // 180 <= 250, so AT_STORE is sent.
                                    if (radius == 0) {
                                        radius = 250;
                                    }
                                    float distance = currentLocation.distanceTo(recordLocation);

                                    Timber.i("TelemetryManager StoreReach order:"+record.getExternalId()+"\tstore id:"+point.getPoiId()+"\tradius:"+point.getRadius()+"\tdistance:"+distance+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());
                                    if (distance <= radius) {
                                        // The entry time is stored before the event is sent.
                                        prefs.setStoreRadiusEnterTimestamp(DateUtils.getCurrentTime());
                                        sendGpsEvent("AT_STORE", record.getExternalId(), point.getPoiId());
                                    }
                                }

                                break;
                            case "Active":
                                // Event 2 (at store) checks for leaving the first point; distance
                                // >= radius sends LEAVE_STORE, which moves the order to 3.
                                if (record.getLocationEvent() == 2) {
                                    Point point = record.getFirstPoint();

                                    if (point.getLatitude() != null && point.getLongitude() != null) {
                                        recordLocation = createLocation(point.getLatitude(), point.getLongitude());
                                        currentLocation = createLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

                                        float radius = point.getRadius();

                                        if (radius == 0) {
                                            radius = 250;
                                        }
                                        float distance = currentLocation.distanceTo(recordLocation);
                                        Timber.i("TelemetryManager StoreExit order:"+record.getExternalId()+"\tstore id:"+point.getPoiId()+"\tradius:"+point.getRadius()+"\tdistance:"+distance+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());
                                        // Exactly on the radius counts as leaving here and as
                                        // arriving in the <= checks: 250 against 250 matches both.
                                        if (distance >= radius) {
                                            sendGpsEvent("LEAVE_STORE", record.getExternalId(), point.getPoiId());
                                        }
                                    }
                                }
                                // Any event other than 4 checks arrival at the last point, so with
                                // event 2 both checks run in one pass and LEAVE_STORE and
                                // AT_CUSTOMER can both be sent.
                                if (record.getLocationEvent() != 4) {
                                    Point point = record.getLastPoint();

                                    if (point.getLatitude() == null || point.getLongitude() == null) {
                                        break;
                                    }

                                    recordLocation = createLocation(point.getLatitude(), point.getLongitude());
                                    currentLocation = createLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

                                    float radius = point.getRadius();

                                    if (radius == 0) {
                                        radius = 250;
                                    }
                                    float distance = currentLocation.distanceTo(recordLocation);
                                    Timber.i("TelemetryManager CustomerReach order:"+record.getExternalId()+"\tstore id:"+point.getPoiId()+"\tradius:"+point.getRadius()+"\tdistance:"+distance+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());
                                    Log.i("TEST",record.getExternalId()+"\tstore id:"+point.getPoiId()+"\tradius:"+point.getRadius()+"\tdistance:"+distance+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());

                                    // A hit sends AT_CUSTOMER, which sets the order to 4 and turns
                                    // this check off on later passes.
                                    if (distance <= radius) {
                                        sendGpsEvent("AT_CUSTOMER", record.getExternalId(), point.getPoiId());
                                    }
                                }

                                break;
                        }

                    }
                }else {
                    // Stores use the same distance pattern with order id "-1", which tells
                    // sendGpsEvent to update the store row instead of an order.
                    for (StoreModel record : stores) {
                        Timber.i("TelemetryManager store id:"+record.getStoreId()+"\tradius:"+record.getRadius());
                        Location recordLocation = null;
                        Location currentLocation = null;
                        // Store event 1 means outside and 2 means at the store; any other value
                        // sends nothing.
                        switch (record.getLocationEvent()) {
                            case 1:

                                if (record.getLatitude() == null || record.getLongitude() == null) {
                                    break;
                                }

                                recordLocation = createLocation(record.getLatitude(), record.getLongitude());
                                currentLocation = createLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

                                float radius = record.getRadius();

                                if (radius == 0) {
                                    radius = 250;
                                }
                                float distance = currentLocation.distanceTo(recordLocation);

                                Timber.i("TelemetryManager AssignedStoreReach store id:"+record.getStoreId()+"\tradius:"+record.getRadius()+"\tdistance:"+distance+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());
                                if (distance <= radius) {
                                    prefs.setStoreRadiusEnterTimestamp(DateUtils.getCurrentTime());
                                    sendGpsEvent("AT_STORE", "-1", String.valueOf(record.getStoreId()));
                                }
                                break;
                            case 2:

                                if (record.getLatitude() == null || record.getLongitude() == null) {
                                    break;
                                }

                                recordLocation = createLocation(record.getLatitude(), record.getLongitude());
                                currentLocation = createLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

                                // radius is the variable declared in case 1; the switch block is
                                // one scope, so case 2 reassigns it instead of declaring a new
                                // one.
                                radius = record.getRadius();

                                if (radius == 0) {
                                    radius = 250;
                                }
                                float distance1 = currentLocation.distanceTo(recordLocation);
                                Timber.i("TelemetryManager AssignedStoreExit store id:"+record.getStoreId()+"\tradius:"+record.getRadius()+"\tdistance:"+distance1+"\tlocation:"+currentLocation.getLatitude()+","+currentLocation.getLongitude());
                                // LEAVE_STORE returns the store to 1, so entry is checked again on
                                // the next pass.
                                if (distance1 >= radius) {
                                    sendGpsEvent("LEAVE_STORE", "-1", String.valueOf(record.getStoreId()));
                                }
                                break;
                        }

                    }
                }
                // activeOrders may have been reloaded during the pass, so the current list
                // decides; with no active orders the order-level status text is cleared.
                if(activeOrders.isEmpty()){
                    prefs.setDriverAdditionalStatus(null);
                }
                } finally {
                // Cleared whatever happens, so an exception in one pass does not block later ones.
                inProgress=false;
                }
                // Printed only when a pass ran; missing, mocked or re-entrant calls never reach
                // it.
                System.out.println("TelemetryManager onLocationUpdate end");
            }

        }

    }

    /**
     * Parses decimal strings into a Location with provider name gps; callers reject null
     * coordinates first. The current location goes through String.valueOf and back, a round trip
     * that returns the same double.
     */
    public final Location createLocation(String lat, String lon) {
        Location location = new Location("gps");
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lon));
        return location;
    }

    /**
     * Requires location to be set by onLocationUpdate, since lat, lon and accuracy come from that
     * field.
     */
    public final void sendGpsEvent(String event, String orderId, String poiId) {
        ensureSession();

        HashMap<String, String> gpsEventParams = new HashMap<>();
        gpsEventParams.put("action", "gpsEvent");
        gpsEventParams.put("event", event);
        gpsEventParams.put("imsi", login.getImsi());
        gpsEventParams.put("lat", String.valueOf(location.getLatitude()));
        gpsEventParams.put("lon", String.valueOf(location.getLongitude()));
        gpsEventParams.put("accur", String.valueOf(location.getAccuracy()));
        gpsEventParams.put("time", DateUtils.getCurrentTime());

        // time_delta is sent only when the stored server time offset is nonzero.
        if(prefs.getTimeServerDelta()!=0){
            gpsEventParams.put("time_delta", ""+prefs.getTimeServerDelta());
        }

        // "-1" marks a store-level event: no order_id is sent, and the store row rather than an
        // order is updated below.
        if(!orderId.equals("-1")) {
            gpsEventParams.put("order_id", orderId);
        }

        gpsEventParams.put("poi_id", poiId);


        // Store states: AT_STORE sets 2 with status AT PICKUP, LEAVE_STORE sets 1 and clears it;
        // the store list is then reloaded so the next pass reads the new values.
        if (orderId.equals("-1")) {
            switch (event) {
                case "AT_STORE":
                    dataSource.storeDao.updatStoreLocationEvent(poiId, 2);
                    prefs.setDriverStoreAdditionalStatus("AT PICKUP");
                    locationLiveData.setValue(true);
                    break;
                case "LEAVE_STORE":
                    dataSource.storeDao.updatStoreLocationEvent(poiId, 1);
                    prefs.setDriverStoreAdditionalStatus(null);
                    locationLiveData.setValue(false);
                    break;


            }
            stores = dataSource.getStores();
        } else {

            // Order states: AT_STORE sets 2 with status NEARBY, LEAVE_STORE sets 3 without
            // touching the status, and AT_CUSTOMER sets 4 with status AT CUSTOMER.
            switch (event) {
                case "AT_STORE":
                    prefs.setDriverAdditionalStatus("NEARBY");
                    orderRepository.orderDao.updateLocationEvent(orderId, 2);
                    break;
                case "AT_CUSTOMER":
                    prefs.setDriverAdditionalStatus("AT CUSTOMER");
                    orderRepository.orderDao.updateLocationEvent(orderId, 4);
                    break;
                case "LEAVE_STORE":
                    orderRepository.orderDao.updateLocationEvent(orderId, 3);
                    break;


            }

            loadActiveOrders();

        }

        // Every event sent from this method carries offline 0.
        gpsEventParams.put("offline", "0");

        // The post happens after local state has already changed; both callbacks are empty, so the
        // database update stands whatever the outcome.
        telemetryClient.postRoutePoint(orderId, config.getProxyUrl(), gpsEventParams, new SyncApi.ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ErrorData data) {
            }
        });
    }

    @Override
    public MutableLiveData<Boolean> getLocationLiveData() {
        return locationLiveData;
    }
}
