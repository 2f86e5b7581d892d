// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;

import com.kontakt.sdk.android.common.KontaktSDK;

public final class ProximityManagerFactory {

    private ProximityManagerFactory() {
    }

    public static ProximityManager create(Context context) {
        if (!KontaktSDK.isInitialized()) {
            throw new IllegalStateException("Kontakt.io SDK has not been initialized. Please, invoke initialize() method first");
        }
        if (context == null) {
            throw new NullPointerException("Context can't be null");
        }
        return new ProximityManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
