/*
 * Holds the login screen's dependencies and the LiveData streams the UI observes. Callbacks in
 * this package read and write its public fields directly. LoginLocationCallback and
 * LoginResponseObserver drive the login through dataRepository, appConfig, authSession and
 * firebaseAuth. CallbackAdapter and the response observer publish results through progressState
 * and errorState. apiClient, disposables, handleError and logRequestWithParams, which those
 * classes also use, are not declared here and come from BaseViewModel.
 */
package app.ui.observers;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.common.AuthViewModel;

import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;

import app.firebase.AnalyticsTracker;
import app.firebase.NotificationActions;
import app.firebase.RemoteConfigActions;

import app.order.DeviceLogRepository;
import app.order.DriverRepository;

import app.ui.BaseViewModel;

import api.ApiServices;

import com.google.firebase.auth.FirebaseAuth;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.LoginCredential;

@Instrumented
public class LoginViewModel extends BaseViewModel {
    public final DriverRepository dataRepository;
    public final RemoteConfigActions authSession;
    public MutableLiveData<Boolean> locationPermissionStatus;
    /**
     * Set to true by CallbackAdapter after cancel reasons are processed and the driver is marked
     * online.
     */
    public MutableLiveData<Boolean> progressState;
    public MutableLiveData<Boolean> loadingState;
    public MutableLiveData<AuthViewModel.OverlayState> dialogState;
    public MutableLiveData<LoginCredential> credentialState;
    /**
     * Receives every message built by showError.
     */
    public MutableLiveData<ErrorData> errorState;
    public final AnalyticsTracker environmentConfig;
    public final NotificationActions tracker;
    public final FirebaseAuth firebaseAuth;
    public final PreferenceStore appConfig;
    public final DeviceLogRepository settingsStore;
    public final Context context;
    public final NotificationHandler resourceProvider;

    public LoginViewModel(final Context context, final ApiServices apiServices, final DriverRepository dataRepository, final SyncApi syncApi, final RemoteConfigActions authSession, final AnalyticsTracker environmentConfig,final FirebaseAuth firebaseAuth,PreferenceStore appConfig,NotificationHandler resourceProvider, DeviceLogRepository settingsStore, NotificationActions tracker) {
        // BaseViewModel gets the API services, sync API, preference store and repository.
        super(apiServices, syncApi, appConfig,dataRepository);
        this.locationPermissionStatus = new MutableLiveData<>();
        this.progressState = new MutableLiveData();
        this.loadingState = new MutableLiveData<Boolean>();
        new MutableLiveData<>();
        this.dialogState = new MutableLiveData<AuthViewModel.OverlayState>();
        this.credentialState = new MutableLiveData<LoginCredential>();
        this.errorState = new MutableLiveData<ErrorData>();
        this.dataRepository = dataRepository;
        this.authSession = authSession;
        this.environmentConfig = environmentConfig;
        this.tracker = tracker;
        this.firebaseAuth = firebaseAuth;
        this.appConfig = appConfig;
        this.settingsStore = settingsStore;
        this.context = context;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Fetches remote config and then applies it, and sets the build info to fixed production and
     * on-demand values.
     */
    public void resetConfig() {
        authSession.fetchConfig();
        authSession.applyConfig();
        environmentConfig.setBuildInfo("production", "ondemand");
    }

    /**
     * With remembering off, the stored credential is cleared to null. LoginLocationCallback
     * instead keeps the username with a null password.
     */
    public void saveCredentials(final String username, final String password, final boolean rememberCredential) {
        if (rememberCredential) {
            final LoginCredential loginCredential = new LoginCredential();
            loginCredential.setUsername(username);
            loginCredential.setPassword(password);
            loginCredential.setRememberCredential(true);
            dataRepository.driverPrefs.setLoginCredential(loginCredential);
            return;
        }
        dataRepository.driverPrefs.setLoginCredential(null);
    }

    /**
     * The title is always change_login and only the message varies. LiveData.setValue must run on
     * the main thread, which holds for the observers here since they observe on the main
     * scheduler. Every caller in these files passes a null exception message.
     */
    public final void showError(int resID, String exception) {
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.change_login);
        errorData.setMessage(resID);
        errorData.setExceptionMessage(exception);

        errorState.setValue(errorData);
    }
}
