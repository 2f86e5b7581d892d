package com.braratro.ondemandonduty.utilities;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.FileLogTree;
import app.di.AppComponent;
import app.driver.PreferenceStore;
import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverRepository;

import java.io.File;

import timber.log.Timber;

/**
 * The Application: builds the dependency graph that every activity, fragment, service and worker
 * is injected from, plants the file log tree and initializes WorkManager for the start worker.
 */
public class CrashCatchApplication extends Application {

  public AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    component = new AppComponent(this);

    WorkManager.initialize(this, new Configuration.Builder().build());

    File logFile = new File(getFilesDir(), "app_log.html");
    Timber.plant(new FileLogTree(logFile.getPath(),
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
