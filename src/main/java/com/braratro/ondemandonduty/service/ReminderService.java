package com.braratro.ondemandonduty.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.di.AppComponent;
import app.driver.AcknowledgeService;
import app.location.ReminderJobRunnable;

import com.braratro.ondemandonduty.R;

import javax.inject.Inject;

/**
 * Runs the reminder jobs that JobAwareActivity schedules (promise time, return and shift alerts):
 * each job shows its notification and broadcasts its event through ReminderJobRunnable.
 */
public class ReminderService extends JobService {

    public static final int JOB_ID = 1000;

    // ReminderJobRunnable posts its notifications on this channel.
    public static final String CHANNEL_ID = "channelId";

    // Alert reminders are reported through it when they fire (the alert then counts as shown).
    @Inject
    public AcknowledgeService reminderRepository;

    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.inject(this);
        handler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.remainder),
                    NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        handler.post(new ReminderJobRunnable(this, params));
        // The runnable calls jobFinished itself.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
