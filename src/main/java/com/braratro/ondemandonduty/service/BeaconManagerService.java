package com.braratro.ondemandonduty.service;

import beacon.model.c_2;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.beacon.b_2;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

import connection.ScanStarter;

import app.driver.BeaconManager;

import e9.r0_2;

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

import vc.e_2;

/**
 * Service to scan for ibeacon broadcasts
 */
public class BeaconManagerService extends Service {

  /**
   * This service is only started, never bound. Returning null means clients cannot bind to it.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public List<Beacon> beacons;

  public b_2 beaconManager;
  public Collection<c_2> regions;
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
          final ae.b_2 beaconDevice,
          int status) {

    // beacons is filled in onStartCommand, so calling this earlier throws NullPointerException.
    // Every match is reported, so beacons sharing a major and minor each send the status.
    for (Beacon beacon : activity.beacons) {
      // Major and minor are compared as decimal strings. A stored beacon with a null major or
      // minor throws here.
      if (beacon.getMajor().equals(String.valueOf(beaconDevice.t()))
              && beacon.getMinor().equals(String
              .valueOf(beaconDevice.x()))) {
        activity.beaconDao.sendBeaconOperation(beacon, status);
      }
    }
  }


  @Override
  public int onStartCommand(final Intent intent, int flags, int startId) {

    Log.i("Beacon manager service", "on start");
    regions = new ArrayList<>();

    setBeaconClient();
    beacons = beaconDao.getBeacons();

    cd.c_2 manager = new cd.c_2(this);
    beaconManager = manager;
    manager.b = new BeaconListener(this);
    buildScanConfiguration(manager.e);
    buildRegions();

    // The monitored set is cleared and then refilled, so a sticky restart replaces the regions
    // instead of duplicating them.
    vc.c_2.a_2 regionConfiguration = ((cd.c_2) beaconManager).e;
    Collection<c_2> monitoredRegions = regions;
    Objects.requireNonNull(regionConfiguration);
    r0_2.d(monitoredRegions, "Regions collection is null");
    regionConfiguration.h.clear();
    regionConfiguration.h.addAll(monitoredRegions);

    startScanner(new ScanStarter(this, 1));
    ((cd.c_2) beaconManager).c = new BeaconLogger(this);

    // START_STICKY has the system recreate the service after it is killed. onStartCommand then
    // rebuilds the manager, the regions and the beacon list.
    return START_STICKY;
  }

  private void setBeaconClient() {
    UUID proximityUuid = wd.a_2.b;
    synchronized (wd.a_2.class) {
      wd.a_2.c = new wd.a_2("YOUR_KONTAKT_API_KEY");
    }
  }

  private void buildScanConfiguration(vc.c_2.a_2 configuration) {
    vc.a_2 checkConfiguration = new vc.a_2(45000L, 30000L);
    Objects.requireNonNull(configuration);
    configuration.d = checkConfiguration;
    vc.b_2 scanMode = vc.b_2.c;
    if (Build.VERSION.SDK_INT >= 24) {
      configuration.c = scanMode;
    } else {
      configuration.c = scanMode;
    }
    // 35 s active and 30 s passive become 35000 and 30000 ms. Each is checked against its e_2
    // minimum before the period object is built.
    configuration.a = 2;
    TimeUnit unit = TimeUnit.SECONDS;
    long activePeriod = unit.toMillis(35L);
    long passivePeriod = unit.toMillis(30L);
    long minActivePeriod = e_2.c;
    r0_2.b(activePeriod >= minActivePeriod, "Active Scan Period must be greater than " + minActivePeriod);
    long minPassivePeriod = e_2.d;
    r0_2.b(passivePeriod >= minPassivePeriod, "Passive Scan Period must be greater than " + minPassivePeriod);
    configuration.b = new e_2(activePeriod, passivePeriod);
  }

  private Collection<c_2> buildRegions() {
    wc.b_2.b_3 regionBuilder = new wc.b_2.b_3();
    regionBuilder.e = "My Region";
    regionBuilder.a = UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
    regionBuilder.c = -1;
    regionBuilder.d = -1;
    wc.b_2 region1 = new wc.b_2(regionBuilder);
    regions.add(region1);
    return regions;
  }

  private void startScanner(ScanStarter onReady) {
    cd.c_2 manager = (cd.c_2) beaconManager;
    Objects.requireNonNull(manager);
    if (!manager.d.f()) {
      dd.b_2 scanner = manager.d;
      synchronized (scanner) {
        scanner.a();
        if (scanner.f()) {
          onReady.a();
          Set<yd.a_2> registered = yd.b_2.a;
        } else {
          scanner.h = new dd.a_2(scanner, onReady);
          scanner.c();
        }
      }
      // The error receiver is registered only on this branch. onDestroy has to cope with the case
      // where it never was.
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.kontakt.sdk.action.BLE_SCAN_ERROR_OCCURRED");
      manager.a.registerReceiver(manager.f, filter);
    } else {
      onReady.a();
      Set<yd.a_2> registered = yd.b_2.a;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i("Beacon manager service", "on destroy");
    // beaconManager is still null when the service is destroyed before onStartCommand has run.
    if (this.beaconManager != null) {
      cd.c_2 manager = (cd.c_2) this.beaconManager;
      if (manager.d.g()) {
        manager.d.e();
      }
      manager.d.b();
      // This throws IllegalArgumentException when startScanner took the else branch and never
      // registered the receiver.
      try {
        manager.a.unregisterReceiver(manager.f);
      } catch (IllegalArgumentException ignored) {
        // receiver was not registered
      }
    }
  }
}
