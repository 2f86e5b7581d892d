/*
 * Runs when fetchAndActivate completes, whether it succeeded or not, and copies six remote config
 * strings into the preference store. It first calls activateConfig, which starts a new
 * zero-interval fetch. That fetch finishes later, so the values read here are the ones active
 * right now.
 */
package app.firebase;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason;

import com.google.gson.Gson;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FetchResultListener implements OnCompleteListener {

    public final RemoteConfigManager manager;

    public FetchResultListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task result) {
        manager.activateConfig();

        // Each key is read, logged and saved in turn: package_rejection_reason, app_features,
        // proof_documents, gps_config, features_v1 and card_payment.
        String os_version = manager.remoteConfig.getString("package_rejection_reason");
        Log.d("l", "Config params updated: " + os_version);
        manager.preferences.setPackageRejectReason(os_version);

        String userRole = manager.remoteConfig.getString("app_features");
        Log.d("l", "Config params updated: " + userRole);
        manager.preferences.setFeature(userRole);

        String appName = manager.remoteConfig.getString("proof_documents");
        // proof_documents is parsed as a PackageRejectReason only for this log line, and the raw
        // string is what gets saved. Malformed JSON would make Gson throw here, before the value
        // is saved.
        Log.d("l", new StringBuilder("Config params updated: ")
                .append(GsonInstrumentation.fromJson(new Gson(), appName, PackageRejectReason.class)).toString());
        Log.d("l", "Config params updated: " + appName);
        manager.preferences.setPackageProofDocument(appName);

        String contact = manager.remoteConfig.getString("gps_config");
        Log.d("l", "Config params updated: " + contact);
        manager.preferences.setGpsConfig(contact);

        String timeZone = manager.remoteConfig.getString("features_v1");
        Log.d("l", "Config params updated: " + timeZone);
        manager.preferences.setFeatures(timeZone);

        String accessToken = manager.remoteConfig.getString("card_payment");
        Log.i("getEzetapConfig", new StringBuilder("getEzetapConfig b ")
                .append(GsonInstrumentation.toJson(new Gson(), accessToken)).toString());
        // The card payment config is logged before and after saving; the second value is read back
        // from the preference store.
        manager.preferences.setCardPaymentConfig(accessToken);
        Log.i("getEzetapConfig", "getEzetapConfig a" + GsonInstrumentation.toJson(new Gson(), manager.preferences.getCardPaymentConfig()));
    }
}
