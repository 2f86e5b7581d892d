/*
 * Tracks the driver's GPS positions and reports them to the backend. Each accepted fix becomes a
 * DriverLocation that is written to preferences, published through live data and uploaded to the
 * geo endpoint. When the device is offline or the upload fails, the fix goes to a local table
 * instead, and clearLocation later uploads that table in batches, deleting rows once they are
 * accepted. A heartbeat posts order counters, the last fix and the server time delta to the proxy
 * endpoint. Requests run on the IO scheduler, deliver results on the main thread and are collected
 * in one CompositeDisposable. Session, preferences, config and battery readings (retryCodes) come
 * from the base class, and the constructor loads them through onStart.
 */
package app.driver;

import com.google.gson.Gson;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.braratro.ondemandonduty.db.entity.battery.BatteryModel;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ApiResponse;
import com.braratro.ondemandonduty.model.HeartBitOrder;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiServices;
import app.common.DateUtils;
import app.order.DriverLocationDaos;
import app.order.DriverRepository;
import app.order.DeviceLogRepository;
import app.order.OrderRepository;

/**
 * Implements DriverStateSource on top of BasePresenter, whose prefs, login, config and retryCodes
 * fields are shared by the methods here.
 */
@Instrumented
public class DriverLocationManager extends BasePresenter implements DriverStateSource {

    public final Context context;
    public final DriverLocationDaos locationRepository;
    public final ApiServices api;
    public final OrderRepository orderRepository;
    public final DeviceLogRepository batteryRepository;
    /**
     * Most recent fix passed to setLastLocation; while it is null the heartbeat sends zero
     * coordinates.
     */
    public Location lastLocation;
    /**
     * Receives the observer of each request; onStop swaps in a new empty container.
     */
    public CompositeDisposable disposables;
    /**
     * Emits every position handed to setLastLocation.
     */
    public MutableLiveData<DriverLocation> lastLocationLiveData;
    /**
     * Server time delta from refreshBeaconTime; it stays null until the first successful fetch,
     * and only after that do the heartbeat and geo uploads send time_delta.
     */
    public MutableLiveData<Long> timeDeltaLiveData;

    public DriverLocationManager(Context context,
                                 ApiServices api,
                                 DriverLocationDaos locationRepository,
                                 PreferenceStore provider,
                                 OrderRepository orderRepository,
                                 DriverRepository dataSource,
                                 DeviceLogRepository batteryRepository) {
        super(dataSource, provider);
        this.context = context;
        this.api = api;
        this.locationRepository = locationRepository;
        this.orderRepository = orderRepository;
        this.batteryRepository = batteryRepository;
        disposables = new CompositeDisposable();
        lastLocationLiveData = new MutableLiveData<>();
        timeDeltaLiveData = new MutableLiveData<>();
        // Runs last, so the session and battery readings are in place before any tracking call.
        onStart();
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Stores the fix as the current driver location without uploading it or publishing it to
        // live data; its timestamp is the time of this call, not of the fix.
        DriverLocation position = toDriverLocation(location);
        prefs.setDriverLocation(position);
        prefs.setGpsEnabled(true);
    }

    @Override
    public void startTracking() {
        // Resends the last known position stamped with the current time; with no stored position
        // or no network, nothing is sent and nothing is saved locally.
        DriverLocation position =  prefs.getLastKnownDriverLocation();
        if(position != null) {
            Timber.i("Location update(driver is not moving)", new Object[0]);
            Log.i("GPS", "Location update(driver is not moving)");
            // Must run before login is read on the next lines.
            ensureSession();
            position.setImsi(login.getImsi());
            position.setClientId(login.getClientName());
            position.setDriverId(login.getSettings().getDriverId());
            position.setTimeStamp(DateUtils.getCurrentTimestamp());
            if (DateUtils.isNetworkAvailable(context)) {
                Single<String> http = api.fetchTextAlt(config.getGeoUrl(), buildGeoParams(Collections.singletonList(position)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                DisposableSingleObserver observer = new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        String response = (String) result;
                        // The send time is recorded only after the server has accepted the upload.
                        prefs.setGpsSendTimestamp(System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.i("Location update api failed" + throwable.getLocalizedMessage(), new Object[0]);
                    }
                };
                http.subscribe(observer);
                disposables.add(observer);
            }
        }
    }

    @Override
    public void stopTracking() {
        ensureSession();
        // Refreshes the battery readings that buildGeoParams later attaches to each uploaded
        // position.
        retryCodes = DateUtils.getBatteryStatus(context);
        Log.i("logout data", "logout data base service driverlocation" + GsonInstrumentation.toJson(new Gson(), login));
        final Map<String, String> heartBitParams = new HashMap<>();
        heartBitParams.put("action", "heartBit");
        // Lists each order returned for sync by its add date and external id; with no orders, the
        // orders value is the JSON string [].
        List<OrderDetailResponse> records = orderRepository.getOrdersForSync();
        List<HeartBitOrder> heartBitOrders = new ArrayList<>();
        for(OrderDetailResponse order: records) {
            HeartBitOrder newhearBitOrder = new HeartBitOrder();
            newhearBitOrder.setDate(order.getDateAdd());
            newhearBitOrder.setOrderId(order.getExternalId());
            heartBitOrders.add(newhearBitOrder);
        }
        heartBitParams.put("orders", GsonInstrumentation.toJson(new Gson(), heartBitOrders));
        heartBitParams.put("imsi", login.getImsi());
        heartBitParams.put("car_id", login.getSettings().getDriverId());
        if(prefs.getDriverStatus() != null) {
            heartBitParams.put("driver_status", prefs.getDriverStatus());
        }
        // setLastLocation overwrote this Location's time with the moment it was stored, so
        // gps_timestamp reports that moment rather than the fix time.
        if(lastLocation != null) {
            heartBitParams.put("lat", String.valueOf(lastLocation.getLatitude()));
            heartBitParams.put("lng", String.valueOf(lastLocation.getLongitude()));
            heartBitParams.put("accuracy", String.valueOf(lastLocation.getAccuracy()));
            long timeStamp = this.lastLocation.getTime();
            String dateFormated = "0";
            // A zero time is sent as "0"; otherwise the time is formatted as yyyy-MM-dd HH:mm:ss
            // in the device's default time zone.
            if(timeStamp != 0){
                SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormated = sfd.format(new Date(timeStamp));
            }
            heartBitParams.put("gps_timestamp", dateFormated);
        }else{
            // Without any fix the heartbeat still goes out, with zero coordinates and an empty
            // gps_timestamp.
            heartBitParams.put("lat", "0.0");
            heartBitParams.put("lng", "0.0");
            heartBitParams.put("accuracy", "0.0");
            heartBitParams.put("gps_timestamp", "");
        }
        if(timeDeltaLiveData.getValue() != null) {
            heartBitParams.put("time_delta", "" + String.valueOf(timeDeltaLiveData.getValue()));
        }
        addCommonParams(heartBitParams);
        Log.i("heart bit" , "heart bit" +  GsonInstrumentation.toJson(new Gson(), heartBitParams));
        Single<ApiResponse> http = api.firstService.postProxyRequest(config.getProxyUrl(), heartBitParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                logNetwork("DriverHeartBit",3, "", heartBitParams, GsonInstrumentation.toJson(new Gson(), response));
                // Both success and failure broadcast the connection state, so listeners learn
                // whether the proxy answered.
                notifyConnectionState(true);
            }

            @Override
            public void onError(Throwable throwable) {
                if(throwable != null) {
                    logNetwork("DriverHeartBit", 3, "", heartBitParams, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                } else {
                    logNetwork("DriverHeartBit", 3, "", heartBitParams, "Exception = null");
                }
                reportError("SEND HEART BIT API", throwable);
                notifyConnectionState(false);
            }
        };
        http.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Broadcasts a SocketNotification of type CONNECTED or DISCONNECTED under action
     * com.service.socket.data, extra socket_data; the intent names no component or package, so any
     * receiver registered for that action gets it.
     */
    private void notifyConnectionState(boolean isConnect) {
        SocketNotification socketNotification = new SocketNotification();
        socketNotification.setType(isConnect ? "CONNECTED" : "DISCONNECTED");
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("socket_data", socketNotification);
        context.sendBroadcast(intent);
    }

    @Override
    public void onStart() {
        Log.i("manager init", "manager driver location" + GsonInstrumentation.toJson(new Gson(), login));
        // Reads the battery status before the session is loaded; the constructor relies on this to
        // prepare state.
        retryCodes = DateUtils.getBatteryStatus(context);
        loadSession();
    }

    @Override
    public void onStop() {
        // Replaces the containers with new empty ones, so anyone holding the previous live data
        // objects gets no further values and must call getDriverLocation or getBeaconTime again.
        disposables = new CompositeDisposable();
        lastLocationLiveData = new MutableLiveData<>();
        timeDeltaLiveData = new MutableLiveData<>();
    }

    @Override
    public MutableLiveData<DriverLocation> getDriverLocation() {
        return lastLocationLiveData;
    }

    @Override
    public void clearLocation() {
        ensureSession();
        // Reads every stored offline position in one query and uploads it.
        List<DriverLocation> geoLocations = locationRepository.driverLocationDao.getDriverLocations();
        // Upload stored positions in batches of 50 and delete each batch once it was accepted
        for (int i = 0; i < geoLocations.size(); i += 50) {
            // The batch is a view over the list read above. With 120 stored positions the batches
            // cover 0-49, 50-99 and 100-119, giving three independent requests; a batch that fails
            // stays in the table for the next call.
            List<DriverLocation> batch = geoLocations.subList(i, Math.min(geoLocations.size(), i + 50));
            Single<String> http = api.fetchTextAlt(config.getGeoUrl(), buildGeoParams(batch))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object result) {
                    String response = (String) result;
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (DriverLocation location : batch) {
                        ids.add(Integer.valueOf(location.getId()));
                    }
                    // Deletes only this batch's ids, so positions saved after the read above are
                    // kept.
                    locationRepository.driverLocationDao.deleteById(ids);
                }

                @Override
                public void onError(Throwable throwable) {
                    reportError("UPDATE OFFLINE OLD GEO LOCATION API", throwable);
                }
            };
            http.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public void flushOfflinePositions() {
        // Saves a battery record (charge state from retryCodes[0], percent from retryCodes[1],
        // today's date and time of day) to the local battery table, using the readings last
        // refreshed by onStart or stopTracking.
        BatteryModel model = new BatteryModel();
        model.setChargeState(retryCodes[0]);
        model.setPercent(retryCodes[1]);
        model.setDate(DateUtils.getCurrentDate());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        model.setTime(sdf.format(new Date()));
        Log.i("batteryLog", "batteryLog"+GsonInstrumentation.toJson(new Gson(), model));
        batteryRepository.batteryMetricDao.save(model);
    }

    @Override
    public int getOfflinePositionCount() {
        return locationRepository.driverLocationDao.getOfflinePositionCount();
    }

    @Override
    public void syncOfflinePositions() {
        // Only records a mobile_network_log custom event in New Relic carrying the driver's imsi;
        // no positions are sent.
        String imsi = "";
        HashMap<String, String> eventParams = new HashMap<>();
        // If reading login throws, the session is reloaded once and the read is retried; a second
        // failure propagates to the caller.
        try {
            imsi = login.getImsi();
        } catch (Exception ex) {
            ensureSession();
            imsi = login.getImsi();
        }
        HashMap<String, Object> locationParams = new HashMap<>();
        locationParams.put("imsi", imsi);
        NewRelic.recordCustomEvent("mobile_network_log", "location_req_duplicate", locationParams);
    }

    @Override
    public void refreshBeaconTime() {
        Log.i("delta", "Fetch server time");
        ensureSession();
        if (DateUtils.isNetworkAvailable(context)) {
            Map<String, String> params = new HashMap<>();
            params.put("action", "serverTime");
            // The request time is stored before sending, whether or not the call later succeeds.
            prefs.setTimeServerRequest(System.currentTimeMillis());
            Single<String> http = api.firstService.fetchProxyText(config.getProxyUrl(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object result) {
                    String response = (String) result;
                    Log.i("delta", "Fetch server time api success" + response);
                    // The response body must be a bare integer for Long.parseLong. The delta is
                    // read back from prefs and published, and later heartbeats and geo uploads
                    // send it as time_delta.
                    prefs.updateTimeServerDelta(Long.parseLong(response));
                    timeDeltaLiveData.setValue(prefs.getTimeServerDelta());
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.i("delta", "Fetch server time api failed " + throwable.getClass() + "|" + throwable.getMessage());
                }
            };
            http.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public void cacheLocation(final Location location) {
        Timber.i("Location validated.", new Object[0]);
        Timber.i("Location send");
        ensureSession();

        final DriverLocation position = toDriverLocation(location);
        position.setImsi(login.getImsi());
        position.setClientId(login.getClientName());
        position.setDriverId(login.getSettings().getDriverId());
        // The send time is recorded before the outcome is known.
        prefs.setGpsSendTimestamp(System.currentTimeMillis());
        if (DateUtils.isNetworkAvailable(context)) {
            System.out.println("TelemetryRunnable working location geo\t:\t"+ position.getLatitude() + "," + position.getLongitude());
            Single<String> http = api.fetchTextAlt(config.getGeoUrl(), buildGeoParams(Collections.singletonList(position)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object result) {
                    String response = (String) result;
                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.i("Location update api failed" + throwable.getLocalizedMessage(), new Object[0]);
                    reportError("POST LOCATION OLD GEO API", throwable);
                    locationRepository.driverLocationDao.save(position);
                }
            };
            http.subscribe(observer);
            disposables.add(observer);
        } else {
            Timber.i("Location stored locally because no internet");
            locationRepository.driverLocationDao.save(position);
        }
        // Runs right away rather than after the upload, so lastLocation and live data update even
        // if the position ends up offline; like setLastLocation, this must be called on the main
        // thread.
        setLastLocation(location);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Same storage as onLocationUpdate, with a log line of the coordinates.
        Log.i("onNewLocation", "onNewLocation updateLastKnownPosition" + String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));
        DriverLocation position = toDriverLocation(location);
        prefs.setDriverLocation(position);
        prefs.setGpsEnabled(true);
    }

    @Override
    public MutableLiveData<Long> getBeaconTime() {
        return timeDeltaLiveData;
    }

    @Override
    public void releaseResources() {
        // An acknowledge state that has stayed in processing for more than 30 (as counted by
        // DateUtils.elapsedSince) is reset to not processing with timestamp "0".
        AcknowledgeState state = prefs.getAcknowledgeState();
        if(state.isProcessing() && DateUtils.elapsedSince(state.getTimeStamp()) > 30) {
            prefs.setAcknowledgeState(new AcknowledgeState(false, "0"));
        }
    }

    @Override
    public void sendPoint(String orderId, Point point, String label, ResultCallback<String> callback) {
        Log.i("onNewLocation", "onNewLocation onLocationResult in validateDriverLocation" + GsonInstrumentation.toJson(new Gson(), prefs.getCurrentDriverLocation()));
        // The stored driver location is used first; the current driver location is used only when
        // that one is null.
        DriverLocation currentLocation = prefs.getDriverLocation();
        if(currentLocation == null) {
            currentLocation = prefs.getCurrentDriverLocation();
        }
        // A mocked position is rejected before any distance check.
        if(currentLocation != null && currentLocation.isMocked()) {
            Exception ex = new Exception(label + " failed - Fake GPS");
            callback.onError(ex);
        } else if (currentLocation != null) {
            double userLat = currentLocation.getLatitude();
            double userLng = currentLocation.getLongitude();
            final Location userCoordinates = new Location("gps");
            userCoordinates.setLatitude(userLat);
            userCoordinates.setLongitude(userLng);
            if(point.getLatitude() != null && point.getLongitude() != null) {
                // Point coordinates are strings, and a non-numeric value throws
                // NumberFormatException here instead of reaching the callback.
                double storeLat = Double.parseDouble(point.getLatitude());
                double storeLng = Double.parseDouble(point.getLongitude());
                final Location userOrganisationCoordinates = new Location("gps");
                userOrganisationCoordinates.setLatitude(storeLat);
                userOrganisationCoordinates.setLongitude(storeLng);
                // A radius of 0 means the default 250 m. For example, with radius 0 a distance of
                // 180 m gives onResult("1"), while 300 m gives the not-inside-radius error;
                // distanceTo returns meters.
                float storeRadius = 250;
                if(point.getRadius() != 0) {
                    storeRadius = point.getRadius();
                }
                float distance = userCoordinates.distanceTo(userOrganisationCoordinates);
                Timber.i("DriverCompliance order:" + orderId + "\tstore id:" +point.getPoiId()+"\tradius:"+point.getRadius()+ "\tdistance:" + distance +"\tlocation:" + userCoordinates.getLatitude() + "," + userCoordinates.getLongitude(), new Object[0]);
                if(distance <= storeRadius) {
                    callback.onResult("1");
                } else {
                    Exception ex = new Exception(label + " failed - Driver not inside store radius");
                    callback.onError(ex);
                }
            } else {
                Exception ex = new Exception(label + " failed - Invalid poi co-ordinates");
                callback.onError(ex);
            }
        } else {
            // Having no position at all reports the same invalid co-ordinates message as a point
            // without coordinates.
            Exception ex = new Exception(label + " failed - Invalid poi co-ordinates");
            callback.onError(ex);
        }
    }

    @Override
    public void setLastLocation(Location position) {
        Log.i("onNewLocation", "onNewLocation updateLastKnownValidPosition" + String.valueOf(position.getLatitude()) + "," + String.valueOf(position.getLongitude()));
        // Stores the caller's Location object itself, not a copy.
        this.lastLocation = position;

        double latitude  = position.getLatitude();
        double longitude  = position.getLongitude();

        // Overwrites the fix time of the caller's Location with the current time; the heartbeat
        // later sends this value as gps_timestamp.
        lastLocation.setTime(System.currentTimeMillis());

        // Writes the position to three preference entries and publishes it;
        // MutableLiveData.setValue requires the main thread.
        DriverLocation currentDriverLocation = toDriverLocation(position);
        prefs.setLastLocation(currentDriverLocation);
        prefs.setLastKnownDriverLocation(currentDriverLocation);
        lastLocationLiveData.setValue(currentDriverLocation);
        prefs.setGpsEnabled(true);
        DriverLocation driverLocation = toDriverLocation(position);
        prefs.setDriverLocation(driverLocation);
        prefs.setGpsEnabled(true);
    }

    /**
     * Adds today's finished, active and ongoing order counts as strings, plus the store radius
     * enter timestamp, to the given map; teams_list is added only when login has one. Both the
     * heartbeat and buildGeoParams use this.
     */
    public final void addCommonParams(Map<String, String> heartBitParams) {
        heartBitParams.put("done_today_orders_counter",""+orderRepository.countTodayFinishedOrders());
        heartBitParams.put("assigned_today_orders_counter", "" + orderRepository.countActiveOrders());
        heartBitParams.put("inprogress_today_orders_counter", "" + orderRepository.countOngoingOrders());
        heartBitParams.put("store_radius_enter_timestamp", prefs.getStoreRadiusEnterTimestamp());
        if(login.getTeamsList() != null) {
            heartBitParams.put("teams_list", login.getTeamsList());
        }
    }

    /**
     * The timestamp is the current time, not Location.getTime(). Accuracy is kept as a string, and
     * the mock-provider flag is what sendPoint checks.
     */
    public final DriverLocation toDriverLocation(Location position) {
        return new DriverLocation(position.getLatitude(),
                position.getLongitude(),
                position.getSpeed(),
                DateUtils.getCurrentTimestamp(),
                String.valueOf(position.getAccuracy()),
                position.getAltitude(),
                position.isFromMockProvider());
    }

    /**
     * Builds the form for the geo endpoint: all positions as one JSON array string under
     * "positions", plus imsi, driver status, optional time delta and the common counters.
     */
    public final Map<String, String> buildGeoParams(List<DriverLocation> locations) {
        ensureSession();
        Map<String, String> data = new HashMap<>();
        JSONArray points = new JSONArray();
        for (DriverLocation request : locations) {
            try {
                JSONObject object = request.toJsonObject();
                // Each point carries b_value (battery percent, retryCodes[1]) and b_char (charge
                // state, retryCodes[0]); a point whose JSON building throws is logged and left
                // out, so the array can be shorter than the list.
                object.put("b_value", retryCodes[1]);
                object.put("b_char", retryCodes[0]);
                points.put(object);
            } catch (JSONException e) {
                Timber.e("Exception " + e, new Object[0]);
            }
        }
        data.put("imsi", login.getImsi());
        data.put("positions", JSONArrayInstrumentation.toString(points));
        // Added even when the status is null, whereas the heartbeat omits driver_status in that
        // case.
        data.put("driver_status", prefs.getDriverStatus());
        if(timeDeltaLiveData.getValue() != null) {
            data.put("time_delta", "" + String.valueOf(timeDeltaLiveData.getValue()));
        }
        addCommonParams(data);
        Log.i("geo api" , "geo api" +  GsonInstrumentation.toJson(new Gson(), data));
        return data;
    }

}
