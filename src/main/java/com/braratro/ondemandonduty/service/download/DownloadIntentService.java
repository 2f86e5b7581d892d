/*
 * Runs queued background work that refreshes orders through the injected order view.
 * JobIntentService calls onCreate first, and that is where injection fills the field that
 * onHandleWork later uses. Each intent's "action" extra picks the work, and only "orders" does
 * anything.
 */
package com.braratro.ondemandonduty.service.download;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.driver.OrderView;

import app.di.AppComponent;

import javax.inject.Inject;

import timber.log.Timber;

public class DownloadIntentService extends JobIntentService {


    @Inject
    public OrderView orderHandler;

    @Override
    public void onHandleWork(Intent intent) {
        String action = intent.getStringExtra("action");
        String pushContent = intent.getStringExtra("external_id");
        Timber.e("Job Execution " + action);

        // A missing action, or any action other than "orders", ends the job with no effect.
        if (action != null) {
            switch (action) {
                case "orders":
                    orderHandler.onRefresh();
                    // With an "external_id" extra, that value goes to onPushReceived after the
                    // refresh; without one, onStart runs instead.
                    if (pushContent != null) {
                        orderHandler.onPushReceived(pushContent);
                    } else {
                        orderHandler.onStart();
                    }
                    break;
                default:

                    break;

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
