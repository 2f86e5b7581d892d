/*
 * Implements AnalyticsTracker on a FirebaseAnalytics instance. Events are logged with a Bundle of
 * string parameters, and build and driver profile details are set as user properties.
 */
package app.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.BundleUtils;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logCallEvent(String driverId, String orderId, String orderNumber, String point, String state) {

        // Parameter keys are fixed snake_case names. A null argument is stored as a null string
        // value under its key.
        Bundle params = new Bundle();
        params.putString("state", state);
        params.putString("point", point);
        params.putString("driver_id", driverId);
        params.putString("order_id", orderId);
        params.putString("order_number", orderNumber);

        analytics.logEvent("call_event", params);
    }

    @Override
    public void logEvent(String event_name) {

        // The name serves both as the Firebase event name and, through BundleUtils.bundleOf, as
        // the value of the event_name parameter.
        Bundle params = BundleUtils.bundleOf("event_name", event_name);

        analytics.logEvent(event_name, params);
    }

    @Override
    public void setBuildInfo(String env, String type) {
        analytics.setUserProperty("build_env", env);
        analytics.setUserProperty("build_type", type);
    }

    @Override
    public void setDriverProfileType(String profile) {
        analytics.setUserProperty("driver_profile_type", profile);
    }
}
