/*
 * Runs an Android service that scans for iBeacons through the Kontakt SDK. onCreate injects
 * dependencies. Each onStartCommand reloads the known beacons from beaconDao, replaces the
 * proximity manager, applies the scan settings and region, then connects with a ScanStarter.
 * dispatchBeaconEvent matches a detected device to the stored beacons by major and minor and
 * forwards the status through beaconDao. onDestroy stops any running scan and disconnects.
 */
package com.braratro.ondemandonduty.service;

import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.kontakt.sdk.android.ble.manager.ProximityManager;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

import connection.ScanStarter;

import app.driver.BeaconManager;

import com.kontakt.sdk.android.ble.configuration.ActivityCheckConfiguration;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.device.BeaconRegion;
import com.kontakt.sdk.android.ble.manager.ProximityManagerFactory;
import com.kontakt.sdk.android.ble.manager.configuration.GeneralConfigurator;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import app.di.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.location.BeaconListener;

import logging.BeaconLogger;

import timber.log.Timber;

import com.kontakt.sdk.android.ble.configuration.ScanPeriod;

/**
 * Service to scan for ibeacon broadcasts
 */
public class BeaconManagerService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service only runs when started.
    return null;
  }

  /**
   * Refilled from beaconDao on every start and read by dispatchBeaconEvent.
   */
  public List<Beacon> beacons;

  public ProximityManager beaconManager;
  public Collection<IBeaconRegion> regions;
  public BeaconManager beaconDao;

  @Override
  public void onCreate() {
    super.onCreate();
    AppComponent.inject(this);
    Object[] args = {"on create"};
    Timber.i("Beacon manager service", args);
  }


  // Reports the status for every known beacon matching the device's major and minor
  public static void dispatchBeaconEvent(
          final BeaconManagerService activity,
          final IBeaconDevice beaconDevice,
          int status) {

    // Both sides are compared as strings, so device major 100 matches only a stored "100". Every
    // stored beacon with the same major and minor gets its own sendBeaconOperation call.
    for (Beacon beacon : activity.beacons) {
      if (beacon.getMajor().equals(String.valueOf(beaconDevice.getMajor()))
              && beacon.getMinor().equals(String
              .valueOf(beaconDevice.getMinor()))) {
        activity.beaconDao.sendBeaconOperation(beacon, status);
      }
    }
  }


  @Override
  public int onStartCommand(final Intent intent, int flags, int startId) {

    Log.i("Beacon manager service", "on start");
    // Reset on each start so buildRegions adds one region instead of piling up copies across
    // restarts.
    regions = new ArrayList<>();

    // Runs before ProximityManagerFactory.create so the SDK is set up when the manager is built.
    setBeaconClient();
    beacons = beaconDao.getBeacons();

    // a later start (the location service started again) replaces the manager: the one before stops scanning
    if (beaconManager != null) beaconManager.disconnect();
    ProximityManager manager = ProximityManagerFactory.create(this);
    beaconManager = manager;
    manager.setIBeaconListener(new BeaconListener(this));
    // Settings, listener and regions are all applied before connect.
    buildScanConfiguration(manager.configuration());
    buildRegions();

    beaconManager.spaces().iBeaconRegions(regions);

    startScanner(new ScanStarter(this, 1));
    beaconManager.setScanStatusListener(new BeaconLogger(this));

    // START_STICKY has the system recreate the service after it is killed. onStartCommand then
    // gets a null intent, which this method never reads.
    return START_STICKY;
  }

  private void setBeaconClient() {
    KontaktSDK.initialize("YOUR_KONTAKT_API_KEY");
  }

  private void buildScanConfiguration(GeneralConfigurator configuration) {
    ActivityCheckConfiguration checkConfiguration = ActivityCheckConfiguration.create(45000L, 30000L);
    Objects.requireNonNull(configuration);
    configuration.activityCheckConfiguration(checkConfiguration);
    ScanMode scanMode = ScanMode.LOW_LATENCY;
    configuration.scanMode(scanMode);
    TimeUnit unit = TimeUnit.SECONDS;
    // 35 s active and 30 s passive become 35000 ms and 30000 ms, a 65 s cycle.
    long activePeriod = unit.toMillis(35L);
    long passivePeriod = unit.toMillis(30L);
    configuration.scanPeriod(ScanPeriod.create(activePeriod, passivePeriod));
  }

  /**
   * Appends to the regions field and returns it. onStartCommand ignores the return value and
   * passes the field instead.
   */
  private Collection<IBeaconRegion> buildRegions() {
    BeaconRegion.Builder regionBuilder = new BeaconRegion.Builder();
    regionBuilder.identifier("My Region");
    // A single region keyed on this proximity UUID.
    regionBuilder.proximity(UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e"));
    regionBuilder.major(-1);
    regionBuilder.minor(-1);
    IBeaconRegion region1 = regionBuilder.build();
    regions.add(region1);
    return regions;
  }

  private void startScanner(ScanStarter onReady) {
    // Hands the ScanStarter to connect on the current manager.
    beaconManager.connect(onReady);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i("Beacon manager service", "on destroy");
    // Guards a destroy that arrives before any onStartCommand has created a manager.
    if (this.beaconManager != null) {
      ProximityManager manager = this.beaconManager;
      if (manager.isScanning()) {
        manager.stopScanning();
      }
      manager.disconnect();
    }
  }
}
