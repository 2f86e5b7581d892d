// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.common;

public final class KontaktSDK {

    private static KontaktSDK instance;

    private final String apiKey;

    private KontaktSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized KontaktSDK initialize(String apiKey) {
        if (apiKey == null) {
            throw new NullPointerException("API key is null");
        }
        instance = new KontaktSDK(apiKey);
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
