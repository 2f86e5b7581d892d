// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.manager.configuration;

import com.kontakt.sdk.android.ble.configuration.ActivityCheckConfiguration;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;

/** Scan settings of one proximity manager; kept only, since no radio is driven. */
public class GeneralConfigurator {

    private ActivityCheckConfiguration activityCheckConfiguration;
    private ScanMode scanMode = ScanMode.BALANCED;
    private ScanPeriod scanPeriod;

    public GeneralConfigurator activityCheckConfiguration(ActivityCheckConfiguration configuration) {
        this.activityCheckConfiguration = configuration;
        return this;
    }

    public GeneralConfigurator scanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
        return this;
    }

    public GeneralConfigurator scanPeriod(ScanPeriod scanPeriod) {
        this.scanPeriod = scanPeriod;
        return this;
    }
}
