/*
 * Receives scanner callbacks and reposts each one through a Handler, so every listener call runs
 * later on the thread that built the dispatcher. onConnect sorts an event by its runtime class
 * into one of three routers. Each router picks a listener method from the event type's ordinal and
 * skips the call when the listener it needs is null. The lifecycle callbacks only log or do
 * nothing, and the error callback also sends a fixed broadcast Intent through the stored Context.
 */
package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import beacon.DeviceEvent;
import beacon.model.BeaconIdentity;
import beacon.model.EddystoneDevice;
import callbacks.ChatListener;
import callbacks.ItemListener;
import callbacks.MessageCallback;
import callbacks.ScanCallback;
import callbacks.ScreenListener;
import errors.BeaconError;
import events.BeaconEvent;
import proximity.ProximityEvent;
import zone.ZoneEvent;

import java.util.List;

/**
 * Every field is final and set once in the constructor, so listeners cannot be replaced after
 * construction; any of them may be null.
 */
public class BeaconEventDispatcher implements ScreenListener {

    public final Context context;
    /**
     * Receives ZoneEvent ordinals 1 to 3; when null, those events are dropped before the beacon
     * list is read.
     */
    public final android.support.v4.media.b_2 listener;
    /**
     * Receives ProximityEvent ordinals 1 to 3, not zone events; when null, those events are
     * dropped.
     */
    public final MessageCallback zoneListener;
    /**
     * Only ever tested for null before logging; no method is called on it here.
     */
    public final ScanCallback scanCallback;
    /**
     * Shared by both routers: it gets ordinals 0 and 4 of ZoneEvent and of ProximityEvent, through
     * different methods.
     */
    public final ChatListener proximityListener;
    /**
     * The only listener DeviceEvent reaches.
     */
    public final ItemListener sensorListener;
    public final Handler handler;
    public BeaconEventDispatcher(Context context, MessageCallback zoneListener,
                                 final android.support.v4.media.b_2 chatListener, ScanCallback scanListener,
                                 final ChatListener proximityListener, final ItemListener sensorsChatListener) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the
        // dispatcher must be created on a thread that has one. Every Runnable posted below runs
        // there, not on the caller's thread.
        this.handler = new Handler();
        this.context = context;
        // Parameter names do not match the fields: chatListener becomes listener, scanListener
        // becomes scanCallback and sensorsChatListener becomes sensorListener.
        this.listener = chatListener;
        // the other listeners are kept as passed in
        this.zoneListener = zoneListener;
        this.scanCallback = scanListener;
        this.proximityListener = proximityListener;
        this.sensorListener = sensorsChatListener;

    }

    @Override
    public void onConnect(final BeaconEvent beaconEvent) {
        // Dispatch happens after onConnect returns, so listeners must not expect to be called
        // inside this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The casts choose the zoneEvent overload at compile time, so each branch reaches
                // a different router. An event of none of the three classes is dropped.
                if (beaconEvent instanceof ProximityEvent) {
                    zoneEvent((ProximityEvent) beaconEvent);
                } else if (beaconEvent instanceof ZoneEvent) {
                    zoneEvent((ZoneEvent) beaconEvent);
                } else if (beaconEvent instanceof DeviceEvent) {
                    deviceEvent((DeviceEvent) beaconEvent);
                }
            }
        });
    }

    private void zoneEvent(ZoneEvent beaconEvent) {
        // event types 1 to 3 go to the beacon listener, 0 and 4 to the space listener
        int ordinal = beaconEvent.eventType.ordinal();
        // Ordinals outside 0 to 4 match neither branch, and nothing is called.
        if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            if (listener == null) {
                return;
            }

            // Cases 1 and 3 read only index 0, so they need a non-empty list; an empty one throws
            // IndexOutOfBoundsException. Case 2 passes the whole list.
            final List<BeaconIdentity> beacons = beaconEvent.getBeacons();
            switch (beaconEvent.eventType.ordinal()) {

                case 1:
                    listener.S(beacons.get(0), beaconEvent.payload);
                    break;

                case 2:
                    listener.U(beacons, beaconEvent.payload);
                    break;

                case 3:
                    listener.T(beacons.get(0), beaconEvent.payload);
                    break;
            }
        } else if (ordinal == 0 || ordinal == 4) {
            // A null proximityListener drops ordinals 0 and 4 without an early return; the outcome
            // is the same, nothing is called.
            if (proximityListener != null) {
                switch (beaconEvent.eventType.ordinal()) {
                    case 0:
                        proximityListener.onZoneSpaceEntered(beaconEvent.payload);
                        break;
                    case 4:
                        proximityListener.onZoneSpaceExited(beaconEvent.payload);
                        break;
                }
            }
        }
    }

    /**
     * Mirrors the ZoneEvent router but reads devices and uses zoneListener and the proximity-space
     * methods. Keep both ordinal mappings in step when either changes.
     */
    private void zoneEvent(ProximityEvent beaconEvent) {
        // event types 1 to 3 go to the device listener, 0 and 4 to the space listener
        int ordinal = beaconEvent.eventType.ordinal();
        if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            if (zoneListener == null) {
                return;
            }

            // The same rule applies: ordinals 1 and 3 read index 0 and need at least one device.
            final List<EddystoneDevice> devices = beaconEvent.getDevices();
            switch (beaconEvent.eventType.ordinal()) {

                case 1:
                    zoneListener.onDeviceDiscovered(devices.get(0), beaconEvent.payload);
                    break;

                case 2:
                    zoneListener.onDevicesUpdated(devices, beaconEvent.payload);
                    break;

                case 3:
                    zoneListener.onDeviceLost(devices.get(0), beaconEvent.payload);
                    break;
            }
        } else if (ordinal == 0 || ordinal == 4) {
            if (proximityListener != null) {
                switch (beaconEvent.eventType.ordinal()) {
                    case 0:
                        proximityListener.onProximitySpaceEntered(beaconEvent.payload);
                        break;
                    case 4:
                        proximityListener.onProximitySpaceExited(beaconEvent.payload);
                        break;
                }
            }
        }
    }


    /**
     * Only ordinals 1 to 3 are routed, and the payload is not passed on; ordinals 0, 4 and any
     * other are ignored.
     */
    private void deviceEvent(DeviceEvent beaconEvent) {
        if (sensorListener == null) {
            return;
        }
        switch (beaconEvent.eventType.ordinal()) {
            case 1:
                sensorListener.onDeviceDiscovered(beaconEvent.devices.get(0));
                break;
            case 2:
                sensorListener.onDevicesUpdated(beaconEvent.devices);
                break;
            case 3:
                sensorListener.onDeviceLost(beaconEvent.devices.get(0));
                break;
        }
    }


    @Override
    public void onStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    // nothing to report for this event
                }
            }
        });
    }

    @Override
    public void onStop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    // nothing to report for this event
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // onDestroy and onRefresh differ only in their log text. Each logs only when scanCallback
        // is non-null and never calls it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    Log.i("BEACON", "BLUETOOTH STOP SCANNING");
                }
            }
        });
    }

    @Override
    public void bindAdapter(final BeaconError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    // nothing to report for this event
                }
                // The broadcast is sent even when scanCallback is null. The BeaconError is not
                // attached to the Intent, so receivers learn only that an error occurred.
                Intent intent = new Intent("com.kontakt.sdk.action.BLE_SCAN_ERROR_OCCURRED");
                context.sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    Log.i("BEACON", "BLUETOOTH START SCANNING");
                }
            }
        });

    }

}
