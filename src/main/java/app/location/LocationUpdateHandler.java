package app.location;

import android.location.Location;
import android.util.Log;

import app.common.DateUtils;
import app.common.GpsChecker;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.service.LocationReceiverService;

import com.google.android.gms.location.LocationCallback;

import java.util.List;

import logging.AppLogger;

import com.google.gson.Gson;

@Instrumented
public class LocationUpdateHandler extends LocationCallback {
    public final LocationReceiverService locationService;
    public LocationUpdateHandler(LocationReceiverService __locationService) {
        locationService = __locationService;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        locationService.gpsAvailable = locationAvailability.isLocationAvailable();
        Log.i("lastLocation", "Service init 2"+locationService.gpsAvailable);
        AppLogger.logger.e("onLocationAvailability "+ locationService.gpsAvailable);
        if(locationService.gpsAvailable){
            locationService.session.setGpsAvailable(true);
        }else {
            locationService.session.setGpsAvailable(false);
            // A GPS_DISCONNECTED notice goes out only when location is unavailable and GPS is also
            // switched off; otherwise only the session flag changes.
            if(!GpsChecker.isGpsEnabled(LocationReceiverService.appContext)){
                SocketNotification socketNotification = new SocketNotification();
                socketNotification.setType("GPS_DISCONNECTED");
                locationService.broadcastNotification(socketNotification);
                locationService.gpsStatus = "GPS_DISCONNECTED";
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Log.i("lastLocation", "Service init 2"+GsonInstrumentation.toJson(new Gson(), locationResult));
        List<Location> locations = locationResult.getLocations();
        // Only the last location of the batch is handled; earlier entries are dropped.
        Location lastLocation = locations.size() == 0 ? null : locations.get(locations.size() - 1);
        float accuracy = lastLocation.getAccuracy();
        Log.i("onNewLocation", "onNewLocation onLocationResult before if "+lastLocation.getLatitude()+","+lastLocation.getLongitude());
        AppLogger.logger.e("onNewLocation onLocationResult before if   "+lastLocation.getAccuracy()  + "\t avail"+ locationService.gpsAvailable +"\t accuracy"+accuracy);
        // Every fix is stored raw first, then also as either accurate or inaccurate below.
        locationService.offlineLocationStore.addRawLocation(lastLocation);
        Log.i("onNewLocation", "onNewLocation onLocationResult:"+lastLocation.getLatitude()+","+lastLocation.getLongitude()
                +",\thasAcc:"+ lastLocation.hasAccuracy()+",\tacc:" + accuracy+",\t config acc:"+ locationService.accuracyMeters
                +",\tavail:"+ locationService.gpsAvailable);
        // Accuracy equal to the configured radius still counts: 20 m against a 20 m setting
        // passes, and a fix with no accuracy never does.
        if(lastLocation.hasAccuracy() && accuracy<= locationService.accuracyMeters){
            Log.i("onNewLocation", "onNewLocation onLocationResult in if "+lastLocation.getLatitude()+","+lastLocation.getLongitude());
            AppLogger.logger.e("onNewLocation onLocationResult in if "+lastLocation.getLatitude()+","+lastLocation.getLongitude());
            locationService.offlineLocationStore.addAccurateLocation(lastLocation);
            long timestampLocationPost = locationService.session.getLastLocationPostTime();
            long now = System.currentTimeMillis();
            // Handle at most one location every 5 seconds
            if(locationService.session.getLastLocationPostTime()==0 || (now-timestampLocationPost)>=5000) {
                // The timestamp is set before the duty check, so even a fix that stops updates
                // opens a new window. For example, handled at 10000 ms, 14000 is throttled and
                // 15000 is handled.
                locationService.session.setLastLocationPostTime(now);
                // Locations are posted only for on-duty sessions with a non-zero shift break;
                // otherwise updates are stopped.
                if (locationService.session.isOnDuty() && locationService.session.getProfile().getShiftBreak() != 0) {
                    GpsChecker.isGpsEnabled(LocationReceiverService.appContext);
                    double longitude = lastLocation.getLongitude();
                    // Skips fixes that repeat the last posted coordinates and any with a zero
                    // latitude or longitude.
                    if ((lastLocation.getLatitude() != locationService.lastLatitude || longitude != locationService.lastLongitude) && longitude != 0 && lastLocation.getLatitude() != 0) {
                        // Posts when moving at 2 m/s or more, or more than 5 m from the last
                        // posted fix. With no previous fix the 50 m default always passes.
                        if (lastLocation.getSpeed() >= 2 || (locationService.lastLocation != null ? locationService.lastLocation.distanceTo(lastLocation) : 50) > 5) {
                            locationService.lastLocation = lastLocation;
                            locationService.lastLatitude = lastLocation.getLatitude();
                            locationService.lastLongitude = lastLocation.getLongitude();
                            // This changes the same object handed to postLocation, so the posted
                            // fix carries the device clock time.
                            locationService.lastLocation.setTime(System.currentTimeMillis());
                            locationService.session.setGpsAvailable(true);
                            locationService.offlineLocationStore.postLocation(lastLocation);
                        }
                    }
                    // Connection notices go out only on a change of state, and only from this
                    // on-duty, unthrottled path.
                    if (!DateUtils.isConnected(LocationReceiverService.appContext)) {
                        if (locationService.connectionStatus.equals("CONNECTED")) {
                            locationService.connectionStatus = "DISCONNECTED";
                            SocketNotification socketNotification = new SocketNotification();
                            socketNotification.setType("DISCONNECTED");
                            locationService.broadcastNotification(socketNotification);
                        }
                    } else if (locationService.connectionStatus.equals("DISCONNECTED")) {
                        locationService.connectionStatus = "CONNECTED";
                        SocketNotification socketNotification = new SocketNotification();
                        socketNotification.setType("CONNECTED");
                        locationService.broadcastNotification(socketNotification);
                    }
                } else {
                    locationService.stopLocationUpdates();
                }
            } else {
                // Throttled fixes still reach the signal-strength update below.
                locationService.offlineLocationStore.onLocationThrottled();
            }
            // A notice is sent only when the band changes. Exactly 10 or 50 matches no band and
            // leaves the status as it was.
            if (accuracy < 10.0F && !locationService.gpsStatus.equals("GPS_STRONG")) {
                locationService.updateGpsStatus("GPS_STRONG");
            } else if (accuracy > 10.0F && accuracy < 50.0F && !locationService.gpsStatus.equals("GPS_MEDIUM")) {
                locationService.updateGpsStatus("GPS_MEDIUM");
            } else if (accuracy > 50.0F && !locationService.gpsStatus.equals("GPS_WEAK")) {
                locationService.updateGpsStatus("GPS_WEAK");
            }

        }else {
            locationService.offlineLocationStore.addInaccurateLocation(lastLocation);
        }
    }
}
