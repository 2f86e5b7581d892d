// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.manager.configuration;

import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The monitored iBeacon regions; each call replaces the whole set. */
public class SpacesConfigurator {

    private final List<IBeaconRegion> iBeaconRegions = new ArrayList<>();

    public SpacesConfigurator iBeaconRegions(Collection<IBeaconRegion> regions) {
        if (regions == null) {
            throw new NullPointerException("Regions collection is null");
        }
        iBeaconRegions.clear();
        iBeaconRegions.addAll(regions);
        return this;
    }

    public List<IBeaconRegion> getIBeaconRegions() {
        return iBeaconRegions;
    }
}
