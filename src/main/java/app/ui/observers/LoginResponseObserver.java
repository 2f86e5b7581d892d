/*
 * Handles the single result of the driver login request. Every outcome is first logged with the
 * request parameters, minus the password. Status 1 counts as success. It schedules the periodic
 * restart worker, saves the session, signs in to Firebase anonymously, refreshes remote config and
 * finally requests statuses, whose observer is kept in the view model's disposables. Statuses 2
 * and 3 and any other value each show a specific error string. Every step reads and writes state
 * through the public fields of the shared LoginViewModel.
 */
package app.ui.observers;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import io.reactivex.Single;

import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.worker.AppStartWorker;

import api.ApiServices;

import app.common.DateUtils;

import app.errors.StatusesErrorConsumer;


import app.status.StatusesResponseConsumer;


import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;


@Instrumented
public class LoginResponseObserver extends DisposableSingleObserver {
    public final LoginViewModel viewModel;

    /**
     * The same map that was sent with the login request, password included; it is only ever read,
     * through loggedParams.
     */
    public final Map params;


    public LoginResponseObserver(final LoginViewModel viewModel,Map params) {
        super();
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public void onSuccess(final Object o) {
        final LoginResponse loginResponse = (LoginResponse)o;
        viewModel.logRequestWithParams("DriverLogin",2,"",loggedParams(), GsonInstrumentation.toJson(new Gson(),loginResponse));
        if (loginResponse.getStatus().intValue() == 1) {
            int appRestartInterval = viewModel.appConfig.getConfig().getAppRestartInterval();
            Log.i("interval", "interval" + appRestartInterval);
            // Schedules the background restart check to run every configured interval.
            if (appRestartInterval > 0) {
                // Worker input carries a fixed work type plus the current time formatted by
                // DateUtils.
                HashMap workData = new HashMap(Collections.singletonMap("workType", "ONETIME"));
                workData.put("time", DateUtils.getDateTimeFormat().format(new Date()));
                Data inputData = new Data.Builder().putAll(workData).build();
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                // The worker only runs while the device is charging.
                constraintsBuilder.setRequiresCharging(true);
                Constraints constraints = constraintsBuilder.build();
                // The interval is read in minutes, so a value of 30 runs the worker every 30
                // minutes.
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(AppStartWorker.class, appRestartInterval, TimeUnit.MINUTES);
                requestBuilder.setConstraints(constraints);
                requestBuilder.setInputData(inputData);
                PeriodicWorkRequest request = requestBuilder.build();
                Timber.i("App restart worker scheduled");
                Log.i("interval", "App restart worker scheduled" + appRestartInterval);
                WorkManager workManager = WorkManager.getInstance();
                if (workManager == null) {
                    throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                }
                // With KEEP, a periodic work already queued under the name "ONETIME" stays as it
                // is and this request is dropped. A changed interval on a later login therefore
                // takes no effect while the old work exists.
                workManager.enqueueUniquePeriodicWork("ONETIME", ExistingPeriodicWorkPolicy.KEEP, request);
            }
            // A failure while saving only shows auth_error; sign-in and the statuses request below
            // still run.
            try {
                viewModel.dataRepository.saveLoginResponse(loginResponse);
                viewModel.appConfig.setDriverImsi(loginResponse.getImsi());
                viewModel.appConfig.setDriverId(loginResponse.getSettings().getDriverId());
            } catch (Exception e) {
                viewModel.showError(R.string.auth_error, null);
            }
            viewModel.firebaseAuth.signInAnonymously().addOnCompleteListener(FirebaseAuthListener.INSTANCE);
            // "ON_DEMAND" maps to "ondemand"; any other licence type is just lowercased, so
            // "FULL_TIME" becomes "full_time".
            viewModel.environmentConfig.setDriverProfileType(loginResponse.getLicenceType().equals("ON_DEMAND") ? "ondemand" : loginResponse.getLicenceType().toLowerCase());
            viewModel.authSession.activateConfig();
            viewModel.authSession.fetchConfig();
            HashMap<String, String> map = new HashMap<>();
            map.put("imsi", loginResponse.getImsi()); map.put("action", "getStatuses");
            String lastUpdate = viewModel.dataRepository.driverPrefs.getLibrariesTimestamp();
            // A missing libraries timestamp is sent as an empty string rather than omitted.
            map.put("last_update", lastUpdate == null ? "" : lastUpdate);
            ApiServices apiServices = viewModel.apiClient;
            String proxyUrl = viewModel.appConfig.getConfig().getProxyUrl();
            SingleSource single = apiServices.firstService.getStatuses(proxyUrl, map).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            StatusesResponseConsumer onSuccess = new StatusesResponseConsumer(viewModel);
            StatusesErrorConsumer onError = new StatusesErrorConsumer(viewModel);
            // Routes the statuses result to the success consumer and any error to the error
            // consumer, both bound to the same view model.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            Objects.requireNonNull(observer, "observer is null");
            // This mirrors RxJava's own subscribe: a NullPointerException passes through unchanged
            // and any other throwable is wrapped in one with the original as its cause.
            try {
                Single.wrap(single).observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
            // Keeping the observer in the view model's disposables ties the pending statuses
            // request to the view model.
            viewModel.disposables.add(observer);
        } else if (loginResponse.getStatus().intValue() == 2) {
            viewModel.showError(R.string.double_login, null);
        } else if (loginResponse.getStatus().intValue() == 3) {
            viewModel.showError(R.string.wrong_location, null);
        } else {
            viewModel.showError(R.string.auth_error, null);
        }
    }

    @Override
    public void onError(final Throwable t) {
        // Errors are logged under the same request name with the password-free params, then the
        // throwable is serialized by Gson.
        viewModel.logRequestWithParams("DriverLogin",2,"",loggedParams(),GsonInstrumentation.toJson(new Gson(),t));
        t.printStackTrace();
        viewModel.handleError(t);
        viewModel.showError(R.string.error_getting_login, null);
    }

    /**
     * Works on a copy so that removing the password leaves the original request map untouched.
     */
    private Map loggedParams() {
        HashMap copy = new HashMap(params);
        copy.remove("password");
        return copy;
    }


}
