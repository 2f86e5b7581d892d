/*
 * Runs queued upload work for a logged-in driver and picks an uploader call from the intent's
 * "action" extra. Work enters through enqueueWork. JobIntentService then calls onCreate, where
 * injection fills the fields, and afterwards calls onHandleWork on a background thread for each
 * queued intent.
 */
package com.braratro.ondemandonduty.service.fileupload;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import app.driver.AcknowledgeService;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.UploadCallback;

import app.di.AppComponent;

import javax.inject.Inject;

import timber.log.Timber;

public class UploadIntentService extends JobIntentService {

    @Inject
    public UploadCallback uploader;

    @Inject
    public NotificationHandler dataManager;

    @Inject
    public PreferenceStore session;

    @Inject
    public AcknowledgeService deliveryTracker;

    public static void enqueueWork(Context context, Intent work) {
        // Every call uses job id 2, written as the octal literal 02 of the same value.
        // JobIntentService ties queued work to this id for the service class, so it has to stay
        // the same across calls.
        enqueueWork(context, UploadIntentService.class, 02, work);
    }

    @Override
    public void onHandleWork(Intent intent) {

        // Work that arrives while no driver is logged in, or before the session is injected, is
        // finished without doing anything and is not queued again.
        if (session != null && session.isDriverLogged()) {

            String action = intent.getStringExtra("action");
            String pushContent = intent.getStringExtra("external_id");

            Timber.e("Job Execution " + action);

            Log.i("Service", "onHandleWork" + action);

            if (action != null) {
                switch (action) {

                    // "ALL" and "log" both just call onStart; "log" adds only an extra log line.
                    case "ALL":
                        uploader.onStart();
                        break;

                    case "pod":

                        // With an "external_id" extra, that value is passed to uploader.onError;
                        // without one, "pod" acts like "ALL".
                        if (pushContent != null) {
                            uploader.onError(pushContent);
                        } else {
                            uploader.onStart();
                        }
                        break;

                    case "log":
                        Log.i("Service", "LOG");
                        uploader.onStart();
                        break;

                    default:
                        Log.i("Service", "default");
                        break;

                }
            }


        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.inject(this);
        Timber.e("Job Execution Started");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("Job Execution Finished");
    }
}
