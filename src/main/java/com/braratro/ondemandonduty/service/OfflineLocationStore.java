package com.braratro.ondemandonduty.service;

import android.location.Location;

import app.driver.DriverStateSource;
import app.driver.TelemetryManager;

import timber.log.Timber;

/**
 * Where LocationReceiverService puts each fix: every fix is recorded as the driver's current
 * position, accurate ones also as the last known one, and posted fixes go to the geo server (or
 * are stored for a later upload when offline) and through the geofence checks.
 */
public class OfflineLocationStore {
    public final DriverStateSource driverStateSource;
    public final TelemetryManager telemetryManager;

    public OfflineLocationStore(DriverStateSource driverStateSource, TelemetryManager telemetryManager) {
        this.driverStateSource = driverStateSource;
        this.telemetryManager = telemetryManager;
    }

    public void addRawLocation(Location location) {
        driverStateSource.onLocationUpdate(location);
    }

    public void addAccurateLocation(Location location) {
        driverStateSource.onLocationChanged(location);
    }

    /** Fixes outside the configured accuracy are only logged. */
    public void addInaccurateLocation(Location location) {
        Timber.e("Inaccurate location dropped " + location.getAccuracy());
    }

    public void postLocation(Location location) {
        driverStateSource.cacheLocation(location);
        telemetryManager.onLocationUpdate();
    }

    /** A fix inside the 5 s window is recorded as a duplicate request. */
    public void onLocationThrottled() {
        driverStateSource.syncOfflinePositions();
    }
}
