/*
 * Takes a one-shot location result and, when it holds usable coordinates, writes them as strings
 * into a shared parameter map under start_lat and start_lon. The shared AtomicBoolean tells the
 * caller whether coordinates were written.
 */
package app.driver;

import com.google.android.gms.tasks.OnSuccessListener;
import timber.log.Timber;

import android.location.Location;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LocationCaptureCallback implements OnSuccessListener {
    public final Map params;
    public final AtomicBoolean locationFound;

    public LocationCaptureCallback(Map params, AtomicBoolean locationFound) {
        this.params = params;
        this.locationFound = locationFound;
    }

    @Override
    public final void onSuccess(Object obj) {
        Map params = this.params;
        AtomicBoolean locationFound = this.locationFound;
        // The listener is raw, so the result arrives as Object and is cast; a null result counts
        // as no location.
        Location location = (Location) obj;
        if (location != null) {
            Timber.i("ack location instant%s", new Gson().toJson(location));
            // A coordinate of exactly 0.0 rejects the fix: latitude 12.9 with longitude 0.0 sets
            // the flag false and leaves the map untouched.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                params.put("start_lat", location.getLatitude() + "");
                params.put("start_lon", location.getLongitude() + "");
                locationFound.set(true);
            } else {
                locationFound.set(false);
            }
        } else {
            locationFound.set(false);
        }
    }
}
