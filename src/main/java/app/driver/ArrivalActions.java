/*
 * Declares the arrival operations a driver can trigger for an order; every one except logEvent
 * reports its outcome through a ResultCallback carrying a short status string.
 */
package app.driver;

public interface ArrivalActions {

    void scanQrCode(String orderExternalId, String eta, ResultCallback<String> action);

    void markArrivedPin(String orderId, String time, ResultCallback<String> action);

    void reportGeofence(String orderId, String time, int ignore, ResultCallback<String> action);

    void logEvent(String orderId, String eventName);

    void checkStoreReach(String orderId, String time, ResultCallback<String> action);
}
