package app.firebase;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason;

import json.GsonProvider;
import logging.LogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FetchResultListener implements OnCompleteListener {

    public final RemoteConfigManager manager;

    public FetchResultListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    /**
     * Runs on every completion, failed or not, so the values read below may be the ones already
     * held.
     */
    @Override
    public final void onComplete(Task result) {
        // This starts a second, forced fetch chain that completes later. The reads below do not
        // wait for it.
        manager.activateConfig();

        // Each remote key is stored through a setter with a different name. This pairing is the
        // only mapping between them.
        String os_version = manager.remoteConfig.getString("package_rejection_reason");
        LogHelper.appendAndLog(os_version, android.support.v4.media.c_2.a("Config params updated: "), "l");
        manager.preferences.setOsVersion(os_version);

        String userRole = manager.remoteConfig.getString("app_features");
        LogHelper.appendAndLog(userRole, android.support.v4.media.c_2.a("Config params updated: "), "l");
        manager.preferences.setUserRole(userRole);

        String appName = manager.remoteConfig.getString("proof_documents");
        // The parsed PackageRejectReason is used only for this log line. The raw string is what
        // gets stored.
        Log.d("l", android.support.v4.media.c_2.a("Config params updated: ")
                .append((Object) GsonInstrumentation.fromJson(new GsonProvider(), appName, PackageRejectReason.class)).toString());
        LogHelper.appendAndLog(appName, new StringBuilder().append("Config params updated: "), "l");
        manager.preferences.setAppName(appName);

        String contact = manager.remoteConfig.getString("gps_config");
        LogHelper.appendAndLog(contact, android.support.v4.media.c_2.a("Config params updated: "), "l");
        manager.preferences.setPhoneNumber(contact);

        String timeZone = manager.remoteConfig.getString("features_v1");
        LogHelper.appendAndLog(timeZone, android.support.v4.media.c_2.a("Config params updated: "), "l");
        manager.preferences.setTimeZone(timeZone);

        String accessToken = manager.remoteConfig.getString("card_payment");
        // The value is logged before storing. The read-back after storing shows what
        // getCardPaymentConfig now returns.
        Log.i("getEzetapConfig", android.support.v4.media.c_2.a("getEzetapConfig b ")
                .append(GsonInstrumentation.toJson(new GsonProvider(), accessToken)).toString());
        manager.preferences.setAccessToken(accessToken);
        Log.i("getEzetapConfig", "getEzetapConfig a" + GsonInstrumentation.toJson(new GsonProvider(), manager.preferences.getCardPaymentConfig()));
    }
}
