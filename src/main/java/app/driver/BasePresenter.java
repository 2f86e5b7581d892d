/*
 * Shared base for presenters: it holds the driver repository and preference store, loads login and
 * config on demand, and builds the location and driver params sent with requests. login and config
 * stay null until ensureSession or loadSession fills them, so subclasses call ensureSession before
 * reading either. It also records network logs to New Relic when the matching feature flag is on.
 * It reports errors to Crashlytics and New Relic, leaving out common transient network failures.
 */
package app.driver;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.gson.Gson;
import timber.log.Timber;

import android.util.Log;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.db.entity.login.Settings;
import com.braratro.ondemandonduty.model.Config;
import com.braratro.ondemandonduty.model.config.Features;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import app.common.DateUtils;
import app.order.DriverRepository;
import okhttp3.internal.http2.ConnectionShutdownException;
import retrofit2.HttpException;

@Instrumented
public class BasePresenter {
    public final DriverRepository dataSource;
    public final PreferenceStore prefs;
    public LoginResponse login;
    public Config config;

    public int[] retryCodes;

    public BasePresenter(DriverRepository dataSource, PreferenceStore prefs) {
        this.dataSource = dataSource;
        this.prefs = prefs;
    }

    public void addLocationParams(Map<String, String> params) {
        // With no current location, zero coordinates and an empty gps_timestamp are sent, so the
        // same location keys appear either way.
        if (prefs.getCurrentDriverLocation() != null) {
            DriverLocation location = prefs.getCurrentDriverLocation();
            params.put("lat", String.valueOf(location.getLatitude()));
            params.put("lng", String.valueOf(location.getLongitude()));
            // lng and lon carry the same longitude.
            params.put("lon", String.valueOf(location.getLongitude()));
            params.put("accuracy", location.getAccuracy());
            // The stored timestamp must be a numeric string, since Long.parseLong throws
            // otherwise; DateUtils then reformats it.
            long stamp = Long.parseLong(location.getTimeStamp());
            params.put("gps_timestamp", DateUtils.formatTimestamp(stamp));
        } else {
            params.put("lat", "0.0");
            params.put("lng", "0.0");
            params.put("lon", "0.0");
            params.put("accuracy", "0.0");
            params.put("gps_timestamp", "");
        }

        // time_delta is added only when the server time delta is non-zero.
        if (prefs.getTimeServerDelta() != 0) {
            params.put("time_delta", prefs.getTimeServerDelta() + "");
        }
    }

    public void addUserParams(Map<String, String> params) {
        // Location params come first, then the session is loaded, because the settings below come
        // from login.
        addLocationParams(params);
        ensureSession();
        final Settings settings = login.getSettings();
        params.put("driver_identification", settings.getDriverId());
        params.put("driver_name", settings.getDriverName());
        params.put("driver_client_id", settings.getDriverClientId());
    }

    public void logNetwork(String api, int profile, String orderId, Map<String, String> params, String response) {
        // Falls back to a default Features when none is stored.
        Features featurePrefs = new Features();
        if (prefs.getFeatures() != null) {
            featurePrefs = prefs.getFeatures();
        }
        // && binds tighter than ||, so each profile number pairs with its own flag: 2 with
        // isDriverLog, 3 with isServiceLog and 1 with isOrderLog. Example: profile 3 with only
        // isServiceLog on is recorded, but profile 2 with the same flags is not.
        if (2 == profile && featurePrefs.isDriverLog() ||
                3 == profile && featurePrefs.isServiceLog() ||
                1 == profile && featurePrefs.isOrderLog()) {

            Log.i("NewRelicLog", "NewRelicLog added");
            String imsi;
            // If login is still null, the first read throws; the catch loads the session and reads
            // again.
            try {
                imsi = login.getImsi();
            } catch (Exception e) {
                ensureSession();
                imsi = login.getImsi();
            }
            Map<String, Object> attrs = new HashMap<>();
            attrs.put("api", api);
            attrs.put("order_id", orderId);
            attrs.put("imsi", imsi);
            // The request params are stored as one JSON string.
            attrs.put("request", GsonInstrumentation.toJson(new Gson(), params));
            attrs.put("response", response);
            NewRelic.recordCustomEvent("mobile_network_log", attrs);
        }
    }

    public void ensureSession() {
        if (login == null) {
            login = dataSource.getDriverSettings();
        }
        if (config == null) {
            config = prefs.getConfig();
        }
    }

    public void reportError ( String name, Throwable throwable ) {
        throwable.printStackTrace();
        Timber.i(throwable, name, new Object[0]);
        // Timeouts, unknown hosts, shut-down connections, HTTP error responses, and messages
        // exactly "Canceled" or "timeout" are only logged locally; anything else goes to
        // Crashlytics and New Relic.
        boolean shouldLog = !(throwable instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof ConnectionShutdownException ||
                throwable instanceof HttpException ||
                throwable.getMessage() != null &&
                        (throwable.getMessage().equals("Canceled") || throwable.getMessage().equals("timeout")));

        if (shouldLog) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            // Append the error name to the crash reporter's log with the elapsed time since its start
            FirebaseCrashlytics.getInstance().log(name);
            try {
                // Wrapping keeps the original as the cause; a failure while recording is logged
                // rather than thrown.
                NewRelic.recordHandledException(new Exception(throwable.getMessage(), throwable));
            } catch (Exception e) {
                Timber.e(new Exception(e.getMessage(), e));
            }
        }
    }

    public void loadSession() {
        // Unlike ensureSession, this reloads both values even when they are already set.
        login = dataSource.getDriverSettings();
        config = prefs.getConfig();
    }
}
