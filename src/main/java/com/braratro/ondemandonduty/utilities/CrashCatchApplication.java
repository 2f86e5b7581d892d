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

    // The manifest leaves out WorkManager's own initializer, so it is set up here. A process creates
    // its Application once; a host that creates it again in the same process (Robolectric, one per
    // test) keeps the WorkManager of the first.
    try {
      WorkManager.initialize(this, new Configuration.Builder().build());
    } catch (IllegalStateException alreadyInitialized) {
      Timber.d("WorkManager was initialized by an earlier Application of this process");
    }

    // The log manager names the log file of the current time window and prunes old images and logs.
    NotificationHandler logFiles = component.provide(NotificationHandler.class);
    logFiles.createNotificationChannel(this);
    Timber.uprootAll(); // the trees of an earlier Application of this process, if any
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
