/*
 * A ViewModel base that holds the API client, preferences, driver repository and a disposable
 * container for subclasses to use. It also caches the login response and config, which start null.
 * fetchConfig loads each of the two only while it is null, and loadSession reloads both. The two
 * log methods send a New Relic "mobile_network_log" custom event only when the feature flag that
 * matches the log type is on. handleError only logs failures it counts as network trouble and
 * reports every other error.
 */
package app.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.model.Config;
import com.braratro.ondemandonduty.model.config.Features;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import api.ApiServices;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverRepository;

import okhttp3.internal.http2.ConnectionShutdownException;

import retrofit2.HttpException;

@Instrumented
public class BaseViewModel extends ViewModel {
    public final SyncApi configStore;
    public final PreferenceStore prefs;
    public final DriverRepository repository;
    public final ApiServices apiClient;
    /**
     * Subclasses add their subscriptions here; LogoutViewModel adds its logout observer.
     */
    public final CompositeDisposable disposables;
    /**
     * Null until fetchConfig or loadSession loads it from the repository, and reset to null by
     * LogoutViewModel.clearDriverLocation.
     */
    public LoginResponse loginResponse;
    public Config config;


    public BaseViewModel(ApiServices apiClient, SyncApi configStore, PreferenceStore prefs, DriverRepository repository) {
        this.apiClient = apiClient;
        this.configStore = configStore;
        this.repository = repository;
        this.prefs = prefs;


        disposables = new CompositeDisposable();
        loginResponse = null;
        config = null;

    }

    // type 1 = order log, 2 = driver log, 3 = service log
    public void logRequest(String name, int type, String orderID, String params, String response) {
        // Falls back to a fresh Features when the preferences hold none, so the flag checks below
        // never run on null.
        Features features = new Features();
        if (getPrefs().getFeatures() != null) {
            features = getPrefs().getFeatures();
        }

        // && binds tighter than ||, so each type is paired with its own flag: for example, type 2
        // logs only when isDriverLog is true, and any type other than 1, 2 or 3 logs nothing.
        if (2 == type && features.isDriverLog() || 3 == type && features.isServiceLog() || 1 == type && features.isOrderLog()) {
            String imsi = "";
            try {
                // If loginResponse is still null, the exception is swallowed and the event is sent
                // with an empty imsi.
                imsi = loginResponse.getImsi();
            } catch (Exception exception) {

            }
            Map<String, Object> customEventMap = new HashMap<String, Object>();
            customEventMap.put("api", name);
            customEventMap.put("order_id", orderID);
            customEventMap.put("imsi", imsi);
            customEventMap.put("request", params);
            customEventMap.put("response", response);
            NewRelic.recordCustomEvent("mobile_network_log", customEventMap);
        }
    }

    /**
     * Same gating and event as logRequest, except the params map is sent as a JSON string built
     * with Gson through New Relic's instrumented wrapper.
     */
    public void logRequestWithParams(String name, int type, String orderID, Map<String, String> params, String response) {
        Features features = new Features();
        if (getPrefs().getFeatures() != null) {
            features = getPrefs().getFeatures();
        }

        if (2 == type && features.isDriverLog() || 3 == type && features.isServiceLog() || 1 == type && features.isOrderLog()) {
            String imsi = "";
            try {
                imsi = loginResponse.getImsi();
            } catch (Exception exception) {

            }
            Map<String, Object> customEventMap = new HashMap<String, Object>();
            customEventMap.put("api", name);
            customEventMap.put("order_id", orderID);
            customEventMap.put("imsi", imsi);
            customEventMap.put("request", GsonInstrumentation.toJson(new Gson(), params));
            customEventMap.put("response", response);
            NewRelic.recordCustomEvent("mobile_network_log", customEventMap);
        }
    }

    /**
     * If the repository returns null, loginResponse stays null and the next call tries again. A
     * null config in preferences likewise leaves config null.
     */
    public void fetchConfig() {
        if (loginResponse == null) {
            loginResponse = repository.getDriverSettings();
            Log.i("logout data", "logout data base service fetchConfigr" + GsonInstrumentation.toJson(new Gson(), loginResponse));
        }
        if (config == null && getPrefs().getConfig() != null) {
            config = getPrefs().getConfig();
        }


    }

    /**
     * Unlike fetchConfig, reloads the login and config every time.
     */
    public void loadSession() {
        loginResponse = repository.getDriverSettings();
        // Unlike fetchConfig, this can set config back to null when the preferences hold none.
        config = getPrefs().getConfig();
    }

    public PreferenceStore getPrefs() {
        return prefs;
    }

    /**
     * Errors counted as network trouble are only logged. Every other error is also passed to
     * FirebaseCrashlytics and recorded as a handled exception.
     */
    public void handleError(Throwable error) {
        Timber.e("Exception " + error, new Object[0]);
        // network failures are not reported
        boolean netWorkIssue = false;
        // Counts as network trouble: socket timeouts, unknown hosts, shut-down HTTP/2 connections,
        // Retrofit HTTP errors, and any error whose message is exactly "Canceled" or "timeout"
        // (case-sensitive).
        if ((error instanceof SocketTimeoutException) || (error instanceof UnknownHostException)
                || (error instanceof ConnectionShutdownException) || (error instanceof HttpException)) {
            netWorkIssue = true;
        } else if (error.getMessage() != null && (error.getMessage().equals("Canceled") || error.getMessage().equals("timeout"))) {
            netWorkIssue = true;
        }
        if (!netWorkIssue) {
            FirebaseCrashlytics.getInstance().recordException(error);
            // The New Relic call is guarded so a failure there is only logged and cannot escape
            // from handleError.
            try {
                NewRelic.recordHandledException(new Exception(error.getMessage(), error));
            } catch (Exception exception) {
                Timber.e(new Exception(exception.getMessage(), exception));
            }
        }
    }
}
