/*
 * Declares the driver tracking contract: location updates and caching, beacon time and driver
 * location exposed as LiveData, offline position buffering with count, sync and flush, point
 * submission, and start and stop hooks.
 */
package app.driver;

import androidx.lifecycle.MutableLiveData;

import android.location.Location;

import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.order.Point;

/**
 * DriverStateSource
 * Tracks the driver state
 */

public interface DriverStateSource {
    MutableLiveData<Long> getBeaconTime();

    /**
     * The result of sending a point is delivered through the callback; nothing is returned.
     */
    void sendPoint(String id, Point point, String type, ResultCallback<String> callback);

    void setLastLocation(Location lastLocation);

    MutableLiveData<DriverLocation> getDriverLocation();

    void cacheLocation(Location location);

    void refreshBeaconTime();

    int getOfflinePositionCount();

    void startTracking();

    void stopTracking();

    void releaseResources();

    void onStart();

    void onLocationChanged(Location location);

    void onStop();

    void onLocationUpdate(Location data);

    void syncOfflinePositions();

    void flushOfflinePositions();

    void clearLocation();
}
