/*
 * Receives raw BLE scan results, keeps packets carrying the router's header, lets ScanEventRouter
 * parse them into an attribute map and hands each record to the parser registered for the third
 * service-data byte. The router's listener writes back into the state held here: devicesByAddress,
 * lastSeenTimes keyed by the hash of a device description, and lastUpdateTime. expireStale walks
 * that state to drop devices silent longer than the configured threshold and report them as lost,
 * and disable switches the router off and stops the cache's executor.
 */
package beacon;

import android.bluetooth.BluetoothDevice;
import android.util.SparseLongArray;

import bytes.ByteUtils;

import config.CloudEvents;
import config.ScanConfig;

import beacon.model.BeaconDevice;

import ble.scan.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import proximity.ConnectionManager;
import proximity.EventSink;
import proximity.EventType;
import proximity.GattAttribute;
import proximity.ScanCallback;

import app.resolver.DeviceCache;
import app.resolver.EddystoneUrlEntry;

import app.sync2.ScanRecord;

import sink.ScanCallbackSink;
import sink.ScanCallbackSinks;

import app.sync.SyncSparseLongArray;

public class BeaconScanner implements ScanCallback {
    public final Map<String, BeaconDevice> devicesByAddress;
    public final ScanEventRouter parserRegistry;
    public final SparseLongArray lastSeenTimes;
    public final ScanConfig config;
    public final long expiryMs;
    public long lastUpdateTime;
    public final EventSink callbackSink;

    public BeaconScanner(CloudEvents cloudEventsDefaults, EventSink callbackSink, DeviceCache cache) {
        expiryMs = cloudEventsDefaults.expiryMs;
        this.config = cloudEventsDefaults.scanConfig;
        this.lastSeenTimes = new SyncSparseLongArray();
        this.callbackSink = callbackSink;
        this.devicesByAddress = new ConcurrentHashMap<>();
        parserRegistry = new ScanEventRouter(cloudEventsDefaults, cache);
        parserRegistry.scanner = this;
    }

    @Override
    public void onScanResult(BluetoothDevice device, int rssi, byte[] rawData) {
        Objects.requireNonNull(this.parserRegistry);
        // Only packets starting with the expected header are handled
        if (!(ByteUtils.matchesAt(rawData, ScanEventRouter.HEADER, 4) && rawData.length > 14)) {
            return;
        }
        ScanEventRouter router = this.parserRegistry;
        Objects.requireNonNull(router);
        Map<GattAttribute, Object> attrs = new HashMap<>();
        router.parse(rawData, attrs);
        byte[] data = (byte[]) attrs.get(GattAttribute.SCAN_RESPONSE_SERVICE_DATA);
        // Byte 2 picks the parser, so at least three bytes are needed; e.g. service data whose
        // byte 2 is 2 goes to InfoPacketParser, and 1 goes to ProximityParser.
        if (data == null || data.length < 3) {
            return;
        }
        byte packetType = data[2];
        BasePacketParser parser = router.parsersByType.get(packetType);
        if (parser != null) {
            String address = device.getAddress();
            ScanCallbackSink sink = router.scanSink;
            address.hashCode();
            Objects.requireNonNull((ScanCallbackSinks.Default) sink);
            // RSSI is stored before process runs so the router's listener can attach it to the
            // profile it builds for this address.
            router.rssiByAddress.put(address, rssi);
            parser.process(new ScanRecord(address, attrs));
        }
    }

    @Override
    public void expireStale(long now) {
        long maxAge = this.config.staleThresholdMs;

        // A copy is iterated because entries are removed from the map inside the loop.
        for (BeaconDevice device : new ArrayList<>(this.devicesByAddress.values())) {
            long lastSeen = this.lastSeenTimes.get(device.getDescription().hashCode(), -1L);
            // -1 means no time was recorded, and such devices are kept. Example: threshold 10000,
            // last seen 5000, now 16000 gives 11000 > 10000, so the device is dropped.
            if (lastSeen != -1L && now - lastSeen > maxAge) {
                this.devicesByAddress.remove(device.getDescription());
                this.parserRegistry.remove(device.getDescription().hashCode());
                ((EventDispatcher) this.callbackSink).dispatch(
                        new DeviceEvent(System.currentTimeMillis(), EventType.DEVICE_LOST, Collections
                                .singletonList(device)));

                // When the cache has no resolved entry for the lost device, queued resolver
                // entries for that device get status 3.
                ConnectionManager connectionManager = this.parserRegistry.manager.manager;
                if (connectionManager.cache.lookup(device) == null) {
                    for (EddystoneUrlEntry entry : connectionManager.cache.urlTask.queue) {
                        if (entry.device.equals(device)) {
                            entry.status = 3;
                        }
                    }
                }

                int index = this.lastSeenTimes
                        .indexOfKey(device.getDescription().hashCode());
                // indexOfKey is negative for an absent key, so removeAt only runs when a time is
                // stored.
                if (index >= 0) {
                    this.lastSeenTimes.removeAt(index);
                }
            }
        }

    }

    @Override
    public void disable() {
        ScanEventRouter parser = this.parserRegistry;
        if (parser.enabled) {
            parser.enabled = false;
        }
        DeviceCache manager = parser.manager.manager.cache;
        ScheduledExecutorService executor = manager.executor;
        // Nulling the executor makes a second disable skip the shutdown.
        if (executor != null) {
            executor.shutdownNow();
            manager.executor = null;
        }

    }
}
