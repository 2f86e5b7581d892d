// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

/** A monitored iBeacon region: proximity UUID plus major and minor, -1 meaning any. */
public interface IBeaconRegion {

    String getIdentifier();

    UUID getProximity();

    int getMajor();

    int getMinor();
}
