/*
 * A background WorkManager task that runs while the driver-logged flag in shared preferences is
 * set. It restarts LocationReceiverService when the app is not in the foreground and the service
 * is not already running, then clears old files from two media folders. The interval passed as
 * input data is used only in log messages. The task returns success on every path, including when
 * nobody is logged in.
 */
package com.braratro.ondemandonduty.worker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.DateUtils;
import timber.log.Timber;
import app.ui.ViewUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.service.LocationReceiverService;

import java.util.List;

@Instrumented
public class AppStartWorker extends Worker {
    public SharedPreferences prefs;

    public AppStartWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
    @Override
    public Result doWork() {

        Log.i("App start worker called","App start worker called");
        Timber.e("App start worker called", new Object[0]);
        Context context = getApplicationContext();
        String interval=getInputData().getString("time");
        // Preferences are loaded on first use and cached in the field for later runs of this
        // instance.
        if (prefs==null){
            prefs = context.getSharedPreferences("shared_prefs_oc_delivery",
                    Context.MODE_PRIVATE);
        }
        boolean isDriverLoggedIn = prefs.getBoolean("driver_logged", false);
        if(isDriverLoggedIn){

            ActivityManager activityManager =
                    (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            boolean isRunning = false;
            if(procInfos != null)
            {
                final String packageName = context.getPackageName();
                // The app counts as running only if a process named after this package has
                // foreground importance; a null process list leaves it counted as not running.
                for(ActivityManager.RunningAppProcessInfo processInfo : procInfos)
                {
                    if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    {
                        if(processInfo.processName.equals(packageName))
                        {
                            isRunning = true;
                            break;
                        }
                    }
                }
            }
            if(!isRunning){
                if (!DateUtils.isServiceRunning(context,LocationReceiverService.class)){
                    Timber.e("App service restart worker background service restarted", new Object[]{interval});
                    Log.i("interval", "App service restart worker background service restarted"+interval);

                    Intent serviceIntent = new Intent(context, LocationReceiverService.class);
                    // From API 26, a service started from the background must be started with
                    // startForegroundService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
                // This log is emitted on every non-foreground pass, including right after a
                // restart above.
                Log.i("interval", "App service restart worker background service already running"+interval);
                Timber.e("App service restart worker background service already running", new Object[]{interval});

            }
            // Old-file cleanup runs on every logged-in pass, whether or not the app was in the
            // foreground.
            ViewUtils.deleteOldFiles("Oneclick_Thumbnails",context);
            ViewUtils.deleteOldFiles("Oneclick_Pictures",context);
        }

        return Result.success();
    }
}
