package app.driver;

public interface TelemetryManager {
    void init();
    void loadActiveOrders();
    void onLocationUpdate();
    void restoreData();

    /**
     * In TelemetryManagerImpl this is set true on a store-level AT_STORE event and false on
     * LEAVE_STORE.
     */
    androidx.lifecycle.r_2<Boolean> getLocationLiveData();
}
