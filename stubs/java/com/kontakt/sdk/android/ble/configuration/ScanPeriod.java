// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.configuration;

import java.util.concurrent.TimeUnit;

/** Active and passive scan durations in milliseconds. */
public final class ScanPeriod {

    public static final long MINIMAL_ACTIVE_SCAN_PERIOD = TimeUnit.SECONDS.toMillis(3);
    public static final long MINIMAL_PASSIVE_SCAN_PERIOD = TimeUnit.SECONDS.toMillis(2);

    private final long activePeriod;
    private final long passivePeriod;

    private ScanPeriod(long activePeriod, long passivePeriod) {
        this.activePeriod = activePeriod;
        this.passivePeriod = passivePeriod;
    }

    public static ScanPeriod create(long activePeriod, long passivePeriod) {
        if (activePeriod < MINIMAL_ACTIVE_SCAN_PERIOD) {
            throw new IllegalArgumentException("Active Scan Period must be greater than " + MINIMAL_ACTIVE_SCAN_PERIOD);
        }
        if (passivePeriod < MINIMAL_PASSIVE_SCAN_PERIOD && passivePeriod != 0) {
            throw new IllegalArgumentException("Passive Scan Period must be greater than " + MINIMAL_PASSIVE_SCAN_PERIOD);
        }
        return new ScanPeriod(activePeriod, passivePeriod);
    }
}
