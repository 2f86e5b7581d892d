package com.braratro.ondemandonduty.utilities;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.FileLogTree;
import app.di.AppComponent;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverRepository;

import timber.log.Timber;

/**
 * The Application: builds the dependency graph that every activity, fragment, service and worker
 * is injected from, initializes WorkManager for the start worker and plants the file log tree.
 */
public class CrashCatchApplication extends Application {

  public AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    component = new AppComponent(this);

    WorkManager.initialize(this, new Configuration.Builder().build());

    // The log manager names the log file of the current time window and prunes old images and logs.
    NotificationHandler logFiles = component.provide(NotificationHandler.class);
    logFiles.createNotificationChannel(this);
    Timber.plant(new FileLogTree(logFiles.getChannelName(this),
        component.provide(DeviceLogRepository.class),
        component.provide(DriverRepository.class),
        component.provide(PreferenceStore.class),
        this,
        component.provide(NotificationActions.class)));
  }

  public AppComponent getComponent() {
    return component;
  }
}
