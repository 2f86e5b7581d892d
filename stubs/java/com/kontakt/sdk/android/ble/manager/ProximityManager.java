// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs. ProximityManager.created() lists the managers made
// in this process, for whatever plays the beacons (the start command's host).
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.configuration.GeneralConfigurator;
import com.kontakt.sdk.android.ble.manager.configuration.SpacesConfigurator;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Entry point of proximity scanning: configuration, regions, listeners and the scan state. */
public class ProximityManager {

    private static final List<ProximityManager> created = new CopyOnWriteArrayList<>();

    private final Context context;
    private final GeneralConfigurator configurator = new GeneralConfigurator();
    private final SpacesConfigurator spaces = new SpacesConfigurator();
    private IBeaconListener iBeaconListener;
    private ScanStatusListener scanStatusListener;
    private boolean connected;
    private boolean scanning;

    ProximityManager(Context context) {
        this.context = context;
        created.add(this);
    }

    /** Every manager made in this process, oldest first (a disconnected one takes no beacons). */
    public static List<ProximityManager> created() {
        return Collections.unmodifiableList(created);
    }

    public GeneralConfigurator configuration() {
        return configurator;
    }

    public SpacesConfigurator spaces() {
        return spaces;
    }

    public void setIBeaconListener(IBeaconListener listener) {
        this.iBeaconListener = listener;
    }

    public void setScanStatusListener(ScanStatusListener listener) {
        this.scanStatusListener = listener;
    }

    /** The scan service is "bound" at once: the listener is told it is ready before this returns. */
    public synchronized void connect(OnServiceReadyListener listener) {
        if (listener == null) {
            throw new NullPointerException("OnServiceReadyListener is null");
        }
        connected = true;
        listener.onServiceReady();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    public synchronized void startScanning() {
        if (!connected) {
            throw new IllegalStateException("ProximityManager is not connected");
        }
        if (scanning) {
            return;
        }
        scanning = true;
        if (scanStatusListener != null) {
            scanStatusListener.onScanStart();
        }
    }

    public synchronized void stopScanning() {
        if (!scanning) {
            return;
        }
        scanning = false;
        if (scanStatusListener != null) {
            scanStatusListener.onScanStop();
        }
    }

    public synchronized void disconnect() {
        stopScanning();
        connected = false;
    }

    /**
     * Hands in an iBeacon seen from outside (a test, or a device bridge). It reaches the iBeacon
     * listener only while scanning and only when it falls in a monitored region; returns whether it did.
     */
    public boolean reportIBeaconDiscovered(IBeaconDevice device) {
        IBeaconRegion region = regionOf(device);
        if (region == null) {
            return false;
        }
        iBeaconListener.onIBeaconDiscovered(device, region);
        return true;
    }

    /** Hands in the loss of an iBeacon, under the same conditions as {@link #reportIBeaconDiscovered}. */
    public boolean reportIBeaconLost(IBeaconDevice device) {
        IBeaconRegion region = regionOf(device);
        if (region == null) {
            return false;
        }
        iBeaconListener.onIBeaconLost(device, region);
        return true;
    }

    private synchronized IBeaconRegion regionOf(IBeaconDevice device) {
        if (!scanning || iBeaconListener == null || device == null) {
            return null;
        }
        for (IBeaconRegion region : spaces.getIBeaconRegions()) {
            if ((region.getProximity() == null || region.getProximity().equals(device.getProximityUUID()))
                    && (region.getMajor() == -1 || region.getMajor() == device.getMajor())
                    && (region.getMinor() == -1 || region.getMinor() == device.getMinor())) {
                return region;
            }
        }
        return null;
    }
}
