/*
 * Restarts the location service whenever this receiver gets a broadcast, after logging the
 * intent's "app_state" extra. Android O and later limit service starts from the background, so
 * there it is started as a foreground service; older versions use a plain start.
 */
package com.braratro.ondemandonduty.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import timber.log.Timber;

public class ServiceRestarterBroadcastReceiver extends BroadcastReceiver {


    public ServiceRestarterBroadcastReceiver(){
        super();
    }

    @Override
    public void onReceive(
            Context context,
            Intent intent) {
        Log.i("location service","service_i BroadcastReceiver");

        Timber.e("Service onReceive");
        Log.i("location service","service_i state"+intent.getStringExtra("app_state"));
        Intent serviceIntent = new Intent(context, LocationReceiverService.class);
        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // After startForegroundService the service must call startForeground soon after it starts,
        // or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //noinspection NewApi
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
