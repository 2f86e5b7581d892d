/*
 * Reports whether the GPS location provider is on, and when it is off sends the user to the system
 * location settings screen.
 */
package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

public class GpsChecker {

    /**
     * Returns true only when the GPS provider is enabled; returns false both after opening the
     * settings screen and when no activity can show it, in which case a toast asks the user to
     * change it by hand.
     */
    public static boolean isGpsEnabled(Context context){
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isEnabled) {
                Log.i("lastLocation", "Service init 0 true" );
                return true;
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK is needed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }
        }catch (ActivityNotFoundException e) {
            Log.i("lastLocation", "Service init 0" + e.getLocalizedMessage() );
            Toast.makeText(context, "Device does not have direct third-party access to the location settings screen. Please do it manually.", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
