// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.configuration;

/** How long a beacon may stay unseen before it is reported lost, and how often that is checked (ms). */
public final class ActivityCheckConfiguration {

    private final long inactivityTimeout;
    private final long checkPeriod;

    private ActivityCheckConfiguration(long inactivityTimeout, long checkPeriod) {
        this.inactivityTimeout = inactivityTimeout;
        this.checkPeriod = checkPeriod;
    }

    public static ActivityCheckConfiguration create(long inactivityTimeout, long checkPeriod) {
        return new ActivityCheckConfiguration(inactivityTimeout, checkPeriod);
    }
}
