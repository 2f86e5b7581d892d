/*
 * Contract for handling driver location updates against orders and stores, with a live boolean
 * flag.
 */
package app.driver;

import androidx.lifecycle.MutableLiveData;

public interface TelemetryManager {
    void init();
    void loadActiveOrders();
    void onLocationUpdate();
    void restoreData();

    MutableLiveData<Boolean> getLocationLiveData();
}
