package app.firebase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.driver.PreferenceStore;
import config.FetchSuccessStep;
import config.ForcedFetchSuccessStep;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.RemoteConfigContinuation;
import fetch.FetchContinuation;

/**
 * Copies remote config values into PreferenceStore. Fetching and activating run as task chains
 * that finish in listeners.
 */
@Instrumented
public class RemoteConfigManager implements RemoteConfigActions {

    public final FirebaseRemoteConfig remoteConfig;

    public final PreferenceStore preferences;

    public RemoteConfigManager(FirebaseRemoteConfig remoteConfig, PreferenceStore preferences) {
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
    }

    @Override
    public void fetchConfig() {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // Uses the stored minimum interval, falling back to the class default when none is saved.
        long minimumFetchIntervalInSeconds = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);

        // Steps run in order: fetch continuation, success step, a RemoteConfigContinuation on
        // remoteConfig's executor, then FetchResultListener. A failure skips the success steps but
        // still reaches the listener.
        fetchHandler.e.b()
                .continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchIntervalInSeconds))
                .onSuccessTask(FetchSuccessStep.INSTANCE)
                .onSuccessTask(remoteConfig.executor, new RemoteConfigContinuation(remoteConfig))
                .addOnCompleteListener(new FetchResultListener(this));
    }

    @Override
    public void activateConfig() {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // A zero interval forces a fetch regardless of the cached config's age.
        fetchHandler.e.b()
                .continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, 0L))
                .onSuccessTask(ForcedFetchSuccessStep.INSTANCE)
                .addOnCompleteListener(new ActivateResultListener(this));
    }

    @Override
    public void applyConfig() {
        // Reads the current value without fetching, so it reflects whatever was last activated.
        String countryCode = remoteConfig.getString("app_config_v1");
        LogHelper.appendAndLog(countryCode, android.support.v4.media.c_2.a("Config params updated: "), "l");
        preferences.setCountryCode(countryCode);
    }
}
