package app.firebase;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.driver.PreferenceStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
        // Uses the stored minimum interval, falling back to the class default when none is saved.
        // Steps run in order: fetch continuation, success step, a RemoteConfigContinuation on
        // remoteConfig's executor, then FetchResultListener. A failure skips the success steps but
        // still reaches the listener.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new FetchResultListener(this));
    }

    @Override
    public void activateConfig() {
        // A zero interval forces a fetch regardless of the cached config's age.
        remoteConfig.fetch(0L)
                .addOnCompleteListener(new ActivateResultListener(this));
    }

    @Override
    public void applyConfig() {
        // Reads the current value without fetching, so it reflects whatever was last activated.
        String countryCode = remoteConfig.getString("app_config_v1");
        Log.d("l", "Config params updated: " + countryCode);
        preferences.setConfig(countryCode);
    }
}
