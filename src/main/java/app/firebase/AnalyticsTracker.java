/*
 * Interface for analytics event logging and user properties, implemented by
 * FirebaseAnalyticsTracker on Firebase Analytics.
 */
package app.firebase;

public interface AnalyticsTracker {
    void logEvent(String name);
    void logCallEvent(String driverId, String orderId, String orderNumber, String point, String state);
    void setBuildInfo(String env, String type);
    void setDriverProfileType(String profile);
}
