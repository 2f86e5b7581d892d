/*
 * Builds a device and shift status message for the server, and runs the job acknowledge flow:
 * fetching an offer, posting the driver's answer, getting distance and time to the pickup, and
 * reporting time alerts. Each request is a string parameter map sent on the io scheduler, with
 * results delivered on the Android main thread, logged through logNetwork, and its observer added
 * to the shared subscriptions container. start runs from the constructor and calls loadSession,
 * and every request calls ensureSession before it reads login or config. fetchDirections stores
 * its callback in directionCallback, which sendAcknowledgeStatus reuses for errors.
 * fetchDirections also marks the acknowledge state as processing, which makes fetchAskJob do
 * nothing.
 */
package app.driver;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ApiResponse;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeConfirmationData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeDirectionData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

import api.ApiServices;
import app.common.DateUtils;
import app.order.DriverRepository;
import app.order.OrderRepository;

@Instrumented
public class DriverEventManager extends BasePresenter implements AcknowledgeService {
    /**
     * Null until fetchDirections first runs; after that it holds the most recent directions
     * callback, which the error path of sendAcknowledgeStatus also uses.
     */
    public ResultCallback<AcknowledgeDirectionData> directionCallback;
    public final Context context;
    public final ApiServices apiProvider;
    public final OrderRepository orderRepository;
    /**
     * Every request adds its observer here after subscribing; stop swaps in a new instance rather
     * than clearing this one.
     */
    public CompositeDisposable subscriptions;

    public DriverEventManager(Context context, ApiServices apiProvider, DriverRepository dataSource, PreferenceStore prefs, OrderRepository orderRepository) {
        super(dataSource, prefs);
        this.context = context;
        this.apiProvider = apiProvider;
        this.orderRepository = orderRepository;
        this.subscriptions = new CompositeDisposable();
        // The session is loaded during construction, so the instance is ready for requests once
        // the constructor returns.
        start();
    }

    @Override
    public void start() {
        // Serializes login through the New Relic Gson wrapper purely for the log line.
        Log.i("manager init", "manager driver event" + GsonInstrumentation.toJson(new Gson(), login));
        loadSession();
    }

    @Override
    public void stop() {
        subscriptions = new CompositeDisposable();
    }

    /**
     * Makes no network call: the outcome depends only on whether getPointProofs(0) returns any
     * rows, and a null repository gets the same error as an empty list.
     */
    @Override
    public void fetchAcknowledgeToken(ResultCallback<String> callback) {
        if (orderRepository != null) {
            if (orderRepository.pointProofDao.getPointProofs(0).isEmpty()) {
                callback.onError(new Exception("There is no pending point proofs"));
            } else {
                callback.onResult("success");
            }
        } else {
            callback.onError(new Exception("There is no pending point proofs"));
        }
    }

    @Override
    public void refresh() {
        // Must run before any read of login, config or the session-backed preferences below.
        ensureSession();
        final HashMap<String, String> logParams = new HashMap<>();
        logParams.put("action", "mobileMessage");
        JsonObject message = new JsonObject();
        // getDefaultAdapter returns null on devices without Bluetooth, which is stored as
        // disabled; the stored value is read back for bluetooth_state further down.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            prefs.setBluetoothState(false);
        } else {
            boolean isEnabled = bluetoothAdapter.isEnabled();
            prefs.setBluetoothState(isEnabled);
        }
        message.addProperty("IMEI", DateUtils.getImei(context));
        message.addProperty("IMSI", dataSource.getDriverSettings().getImsi());
        // If the package lookup throws NameNotFoundException, the version stays "UNKNOWN" instead
        // of failing the whole report.
        String versionName = "UNKNOWN";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }
        message.addProperty("app_version", versionName);

        // The timestamp is formatted in GMT whatever the device zone is, so the server sees the
        // same clock from every driver.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String currentTimeStamp = sdf.format(new Date());

        message.addProperty("time", currentTimeStamp);
        message.addProperty("socket_ip", prefs.getSocketIp());
        message.addProperty("socket_port", prefs.getSocketPort());
        // Boolean states are sent as the strings "1" or "0", not as JSON booleans.
        message.addProperty("server_connection_state", prefs.getSocketState() ? "1" : "0");
        message.addProperty("gps_position_state", prefs.isGpsEnabled() ? "1" : "0");
        message.addProperty("bluetooth_state", prefs.getBluetoothState() ? "1" : "0");
        // getBatteryInfo is called once per field; index 0 supplies the charging flag and index 1
        // the level.
        message.addProperty("battery_charging", DateUtils.getBatteryInfo(context)[0]);
        message.addProperty("battery_level", DateUtils.getBatteryInfo(context)[1]);

        // The three GPS keys are left out entirely when no location is cached, rather than sent as
        // zero.
        DriverLocation currentLocation = prefs.getCurrentDriverLocation();
        if (currentLocation != null) {
            message.addProperty("gps_latitude", currentLocation.getLatitude());
            message.addProperty("gps_longitude", currentLocation.getLongitude());
            message.addProperty("gps_accuracy", currentLocation.getAccuracy());
        }

        String startShiftTime = prefs.getShiftStartStatus();
        TimeStatus clockInStatus = prefs.getClockInStatus();
        // A shift break value of 1 or 2 counts as an active shift; any other value, such as 0,
        // sends shift_active 0. getClockInStatus must not return null here.
        if (clockInStatus.getShiftBreak() == 1 || clockInStatus.getShiftBreak() == 2) {
            message.addProperty("shift_active", 1);

        } else {
            message.addProperty("shift_active", 0);

        }
        if (startShiftTime != null) {
            message.addProperty("start_shift_time", startShiftTime);
        }
        String startBreakTime = prefs.getBreakStartStatus();
        TimeStatus clockOutStatus = prefs.getBreakStartedTime();
        // Unlike shift_active, break_active sends the raw shift break value of the break status
        // without mapping it.
        int breakTaken = clockOutStatus.getShiftBreak();
        message.addProperty("break_active", breakTaken);
        if (startBreakTime != null) {
            message.addProperty("start_break_time", startBreakTime);
        }

        // Looks up the order whose id is stored in prefs. A completion time of 0 is sent as the
        // string "0"; any other value is treated as epoch milliseconds and formatted in GMT like
        // the message time.
        OrderDetailResponse lastOrder = orderRepository.getOrderDetail(prefs.getOrderId());
        if (lastOrder != null) {
            long processCompleted = lastOrder.getProcessCompletedTime();
            String processTime = "0";
            if (processCompleted != 0) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
                processTime = sdf2.format(new Date(processCompleted));
            }
            message.addProperty("last_order_end_time", processTime);
            message.addProperty("last_order_end_id", lastOrder.getExternalId());
        }

        // Long.parseLong("0") is just zero, so the beacon fields are added only once a beacon
        // timestamp has been recorded.
        if (prefs.getBeaconTimestamp() != Long.parseLong("0")) {
            String lastBeaconTime = DateUtils.formatTime(prefs.getBeaconTimestamp());
            message.addProperty("last_beacon_time", lastBeaconTime);
            message.addProperty("last_beacon_id", prefs.getBeaconId());
        }

        // orders that are not yet finished
        ArrayList<String> activeStatuses = new ArrayList<>();
        activeStatuses.add("New");
        activeStatuses.add("Active");
        activeStatuses.add("DELIVERY ATTEMPT");
        activeStatuses.add("Returning");
        activeStatuses.add("Done");
        // Only the size of the returned list is used, so the counter is the number of orders in
        // any of these five statuses.
        int activeOrders = orderRepository.orderDao.getOrderByStatus(activeStatuses).size();
        message.addProperty("active_orders_counter", activeOrders);
        int doneOrders = orderRepository.countTodayFinishedOrders();
        message.addProperty("done_today_orders_counter", doneOrders);

        logParams.put("message", message.toString());
        // Goes to the proxy URL through secondService; the response body is handled as a plain
        // string.
        Single<String> request = apiProvider.secondService.postMobileMessage(config.getProxyUrl(), logParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The observer is a raw type, so each callback casts the result itself.
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                String object = (String) result;
                logNetwork("mobileMessage", 2, "", logParams, GsonInstrumentation.toJson(new Gson(), object));
                Timber.i("mobileMessage response", new Object[]{object});
            }

            @Override
            public void onError(Throwable t) {
                logNetwork("mobileMessage", 2, "", logParams, GsonInstrumentation.toJson(new Gson(), t));
                // Failures are only logged and reported, and refresh has no callback, so callers
                // get no success or failure signal.
                reportError("POST DRIVER EVENT API", t);
                Timber.i("mobileMessage response error ", new Object[]{t.getMessage()});
            }
        };
        request.subscribe(observer);
        // The observer is registered only after subscribe, so a request that finishes
        // synchronously is still added.
        subscriptions.add(observer);
    }

    @Override
    public void fetchAskJob(String orderId, ResultCallback<AcknowledgeData> callback) {
        // While fetchDirections has the acknowledge state marked as processing, this method
        // returns without a request and without calling the callback.
        if (!prefs.getAcknowledgeState().isProcessing()) {
            ensureSession();
            final HashMap<String, String> logParams = new HashMap<>();
            logParams.put("imsi", login.getImsi()); logParams.put("action", "getAskJob");
            // The version code is sent as the fixed string "310", not read from the package.
            logParams.put("version_code", String.valueOf(310));
            logParams.put("order_id", orderId);
            // addUserParams puts further keys into the same map, so the logged params match what
            // is sent.
            addUserParams(logParams);
            // The request is a raw SingleSource; it is wrapped with Single.wrap below so that it
            // can be observed on the main thread.
            SingleSource request = apiProvider.sixthService.getAskJob(config.getProxyUrl(), logParams).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object result) {
                    Response<AcknowledgeData> object = (Response<AcknowledgeData>) result;
                    logNetwork("DriverAcknowledge", 1, orderId, logParams, GsonInstrumentation.toJson(new Gson(), object.body()));
                    // The result is a Retrofit Response, so HTTP errors arrive here and not in
                    // onError; a non-2xx status or empty body is logged but the callback is never
                    // called. On success the body is stamped with the current time in milliseconds
                    // before delivery.
                    if (object.isSuccessful() && object.body() != null) {
                        object.body().setTimestamp(System.currentTimeMillis());
                        callback.onResult(object.body());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    logNetwork("DriverAcknowledge", 1, orderId, logParams, GsonInstrumentation.toJson(new Gson(), t.fillInStackTrace()));
                    // Only the message of the failure is kept; the new exception does not carry
                    // the original as its cause.
                    callback.onError(new Exception(t.getMessage()));
                }
            };
            // NullPointerException passes through unchanged, while any other subscription failure
            // is passed to Exceptions.throwIfFatal and the result is thrown.
            Objects.requireNonNull(observer, "observer is null");
            try {
                Single.wrap(request).observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e); throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
            subscriptions.add(observer);
        }
    }

    @Override
    public void confirmAcknowledgement(String orderId, String response, boolean hasAcknowledge, ResultCallback<AcknowledgeConfirmationData> callback) {
        // Unlike fetchAskJob, this is sent regardless of the acknowledge processing state.
        ensureSession();
        final HashMap<String, String> logParams = new HashMap<>();
        logParams.put("imsi", login.getImsi()); logParams.put("action", "responseAskJob");
        logParams.put("version_code", String.valueOf(310));
        logParams.put("order_id", orderId);
        logParams.put("response", response);
        // hasAcknowledge is sent as screen_status, "1" when true and "0" when false.
        logParams.put("screen_status", hasAcknowledge ? "1" : "0");
        addUserParams(logParams);
        SingleSource request = apiProvider.sixthService.postAskJobResponse(config.getProxyUrl(), logParams).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                // Here the result is the decoded body itself and not a Response wrapper, so HTTP
                // error statuses reach onError.
                AcknowledgeConfirmationData object = (AcknowledgeConfirmationData) result;
                logNetwork("PostDriverAcknowledge", 1, orderId, logParams, GsonInstrumentation.toJson(new Gson(), object));
                Log.i("statusResponse", "response" + object);
                callback.onResult(object);
            }

            @Override
            public void onError(Throwable t) {
                logNetwork("PostDriverAcknowledge", 1, orderId, logParams, GsonInstrumentation.toJson(new Gson(), t.fillInStackTrace()));
                // The original Throwable is kept as the cause, unlike fetchAskJob, which keeps
                // only the message.
                callback.onError(new Exception(t));
            }
        };
        // The subscription is guarded the same way as in fetchAskJob.
        Objects.requireNonNull(observer, "observer is null");
        try {
            Single.wrap(request).observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e); throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }
        subscriptions.add(observer);
    }

    @Override
    public void sendAcknowledgeStatus(String alertId) {
        ensureSession();
        final HashMap<String, String> logParams = new HashMap<>();
        logParams.put("action", "sendTimeBasedMessage");
        // The car id comes from the driver id in the session settings, and the time from
        // DateUtils.currentTime at send time.
        logParams.put("car_id", login.getSettings().getDriverId());
        logParams.put("alert_id", alertId);
        logParams.put("time", DateUtils.currentTime());
        Single<ApiResponse> request = apiProvider.sixthService.postTimeAlert(config.getProxyUrl(), logParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse object = (ApiResponse) result;
                // On success the local alert row is set to state 2, so the alert's recorded state
                // changes only after the server accepts it.
                dataSource.alertsDao.updateAlertState(alertId, 2);
                logNetwork("NotifyTimeAlert", 2, alertId, logParams, GsonInstrumentation.toJson(new Gson(), object));
                Log.i("statusResponse", "response" + object);
            }

            @Override
            public void onError(Throwable t) {
                logNetwork("NotifyTimeAlert", 2, alertId, logParams, GsonInstrumentation.toJson(new Gson(), t.fillInStackTrace()));
                // This method has no callback of its own, so failures reach the caller of the last
                // fetchDirections, if there has been one.
                if (directionCallback != null) {
                    directionCallback.onError(new Exception(t));
                }
            }
        };
        request.subscribe(observer);
        subscriptions.add(observer);
    }

    @Override
    public void fetchDirections(AcknowledgeData data, ResultCallback<AcknowledgeDirectionData> callback) {
        // Stored before any check, so this callback also receives later errors from
        // sendAcknowledgeStatus.
        directionCallback = callback;
        // From here on fetchAskJob skips its request; this is set before location checks, so it
        // stays set even when this method returns early with an error.
        prefs.setAcknowledgeState(new AcknowledgeState(true, DateUtils.timestamp()));
        ensureSession();
        final HashMap<String, String> logParams = new HashMap<>();
        logParams.put("action", "GetAll");
        // The start point is the cached current location, then the stored driver location, then
        // the fused last location. A source is used only if both coordinates are non-zero: a
        // latitude of 0 with a longitude of 5 moves on to the next source.
        if (prefs.getCurrentDriverLocation() != null && prefs.getCurrentDriverLocation().getLatitude() != 0 && prefs.getCurrentDriverLocation().getLongitude() != 0) {
            logParams.put("start_lat", "" + prefs.getCurrentDriverLocation().getLatitude());
            logParams.put("start_lon", "" + prefs.getCurrentDriverLocation().getLongitude());
        } else if (prefs.getDriverLocation() != null && prefs.getDriverLocation().getLatitude() != 0 && prefs.getDriverLocation().getLongitude() != 0) {
            logParams.put("start_lat", "" + prefs.getDriverLocation().getLatitude());
            logParams.put("start_lon", "" + prefs.getDriverLocation().getLongitude());
        } else {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            // The toast appears only when both fine and coarse permissions are missing, and the
            // caller is then notified without attempting the lookup.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Location permission denied to use this feature.", Toast.LENGTH_SHORT).show();
                callback.onError(new Exception("Location permission denied to use this feature."));
                return;
            }
            // The flag is shared with both task listeners; the success listener also gets
            // logParams.
            AtomicBoolean success = new AtomicBoolean(false);
            Task<Location> lastLocationTask = fusedLocationClient.getLastLocation();
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            lastLocationTask.addOnSuccessListener(mainExecutor, new LocationCaptureCallback(logParams, success));
            lastLocationTask.addOnFailureListener(mainExecutor, new ResetOnFailureCallback(success));
            // The listeners run later on the main executor, so the flag is still false here: the
            // caller is told that no location is known, while the state stays marked as processing.
            if (!success.get()) {
                callback.onError(new Exception("No location known for the route"));
                return;
            }
        }
        // The stop point is the offer's start coordinates, so the ETA covers the trip from the
        // driver to the pickup.
        logParams.put("stop_lat", data.getStartLat());
        logParams.put("stop_lon", data.getStartLng());
        logParams.put("source", "mobile");
        // Unlike the other acknowledge calls, this one goes to the ETA URL from config rather than
        // the proxy URL.
        SingleSource request = apiProvider.sixthService.getEtaRoute(config.getEtaUrl(), logParams).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                EtaRouteResponse object = (EtaRouteResponse) result;
                logNetwork("OrderDistanceMetric", 1, data.getOrderId(), logParams, GsonInstrumentation.toJson(new Gson(), object));
                AcknowledgeDirectionData directionData = new AcknowledgeDirectionData();
                // Only the distance in kilometres and the time in minutes are copied into the
                // result for the callback.
                directionData.setDistance(object.getDistanceInKM());
                directionData.setTime(object.getTimeInMinutes());
                callback.onResult(directionData);
            }

            @Override
            public void onError(Throwable t) {
                logNetwork("OrderDistanceMetric", 1, data.getOrderId(), logParams, GsonInstrumentation.toJson(new Gson(), t.fillInStackTrace()));
                callback.onError(new Exception(t.getMessage()));
                // The callback is told about the failure before the error is reported.
                reportError("GET DIRECTION API", t);
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        try {
            Single.wrap(request).observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any failure other than a NullPointerException is first passed to Exceptions.throwIfFatal, then
            // rethrown as a NullPointerException with the original as its cause.
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // As in the other requests, the observer is added after subscribing.
        subscriptions.add(observer);
    }
}
