/*
 * Registers packet parsers by type and merges every profile they produce into one record per
 * device. Each parser's listener is the inner listener here, which keys profiles by a hash of the
 * MAC address in the inherited entries map, overwrites only the fields a new profile carries,
 * attaches the RSSI stored by the scanner and updates the scanner's device map and timestamps. It
 * emits DEVICE_DISCOVERED the first time a description appears and DEVICES_UPDATE at most once per
 * expiry interval after that. The scanner field must be set before any packet is processed.
 */
package beacon;

import android.util.SparseArray;
import android.util.SparseLongArray;

import config.CloudEvents;

import beacon.model.BeaconDevice;

import ble.scan.EventDispatcher;

import internal.AddressHasher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.geometry.DeviceModel;

import app.profile2.SecureProfile;

import proximity.BaseProcessor;
import proximity.EventSink;
import proximity.EventType;

import app.resolver.DeviceCache;

import telemetry.Telemetry;

import util.Preconditions;

public final class ScanEventRouter extends BaseProcessor<SecureProfile> {
    public static final byte[] HEADER = new byte[]{22, 106, -2};
    public final SparseArray<BasePacketParser> parsersByType = new SparseArray();
    public final Map<String, Integer> rssiByAddress = new HashMap();
    public final ProximityParser manager;
    public BeaconScanner scanner;
    public final beacon.ParseListener listener = new beacon.ParseListener() {
        @Override
        public void onParsed(SecureProfile profile) {
            String address = profile.macAddress;
            AddressHasher addressHasher = ScanEventRouter.this.hasher;
            addressHasher.setAddress(address);
            int hashcode = addressHasher.getHash();
            // Merge rule: null strings and zero battery or TX power count as absent, so a later
            // packet lacking a field keeps the value from an earlier one.
            SecureProfile existingProfile = (SecureProfile) ScanEventRouter.this.entries.get(hashcode);
            if (existingProfile != null) {
                String deviceName = profile.deviceName;
                if (deviceName != null) {
                    existingProfile.deviceName = deviceName;
                }

                String uniqueId = profile.uniqueId;
                if (uniqueId != null) {
                    existingProfile.uniqueId = uniqueId;
                }

                String firmwareVersion = profile.firmwareRevision;
                if (firmwareVersion != null) {
                    existingProfile.firmwareRevision = firmwareVersion;
                }

                DeviceModel model = profile.model;
                if (model != null) {
                    existingProfile.model = model;
                }

                int batteryLvl = profile.batteryLevel;
                if (batteryLvl != 0) {
                    existingProfile.batteryLevel = batteryLvl;
                }

                int txPower = profile.txPower;
                if (txPower != 0) {
                    existingProfile.txPower = txPower;
                }

                String namespace = profile.namespace;
                if (namespace != null) {
                    existingProfile.namespace = namespace;
                }

                String instanceId = profile.instanceId;
                if (instanceId != null) {
                    existingProfile.instanceId = instanceId;
                }

                // shuffled is copied only when the new profile has no telemetry.
                Telemetry telemetry = profile.telemetry;
                if (telemetry != null) {
                    existingProfile.telemetry = telemetry;
                } else {
                    existingProfile.shuffled = profile.shuffled;
                }

                // The stored instance becomes the one reported, so the scanner's map and its
                // events hold the merged record.
                profile = existingProfile;
            } else {
                ScanEventRouter.this.entries.put(hashcode, profile);
            }

            // The latest value stored for this address by onScanResult, which runs just before
            // process.
            profile.rssi = (Integer) ScanEventRouter.this.rssiByAddress.get(address);

            {
                BeaconScanner s = scanner;
                SparseLongArray arr = s.lastSeenTimes;
                // Keyed by the description's hash, matching the lookup and removal in expireStale.
                int hash = profile.getDescription().hashCode();
                arr.put(hash, System.currentTimeMillis());

                boolean exists = s.devicesByAddress.containsKey(profile.getDescription());
                s.devicesByAddress.put(profile.getDescription(), profile);
                if (!exists) {
                    EventSink sink = s.callbackSink;
                    ((EventDispatcher) sink).dispatch(new DeviceEvent(
                            System.currentTimeMillis(),
                            EventType.DEVICE_DISCOVERED,
                            Collections.<BeaconDevice>singletonList(profile)
                    ));
                } else {
                    long now = System.currentTimeMillis();
                    long delta = now - s.lastUpdateTime;
                    // Updates are throttled: with expiryMs 1000 and the last update at 5000, a
                    // packet at 5800 sends nothing and one at 6200 sends the full device list and
                    // sets lastUpdateTime to 6200.
                    if (delta > s.expiryMs) {
                        EventSink sink = s.callbackSink;
                        List<BeaconDevice> data = new ArrayList<>(s.devicesByAddress.values());
                        ((EventDispatcher) sink).dispatch(new DeviceEvent(
                                now,
                                EventType.DEVICES_UPDATE,
                                Collections.unmodifiableList(data)
                        ));
                        s.lastUpdateTime = now;
                    }
                }
            }
        }
    };

    public ScanEventRouter(CloudEvents cloudEventsDefaults, DeviceCache cache) {
        super(cloudEventsDefaults);
        InfoPacketParser parser1 = new InfoPacketParser();
        ProximityParser parser2 = new ProximityParser(cache);
        ScanRecordParser parser3 = new ScanRecordParser();
        // Kept because the scanner reaches the ConnectionManager and device cache through this
        // parser.
        this.manager = parser2;
        this.registerParser(parser1);
        this.registerParser(parser2);
        this.registerParser(parser3);

        // Configured parsers register after the built-in ones; since parsersByType is keyed by
        // type, one sharing a built-in type replaces it.
        List<BasePacketParser> parsers = Collections.unmodifiableList(cloudEventsDefaults.parsers);

        for (BasePacketParser parser : parsers) {
            this.registerParser(parser);
        }
    }

    public void registerParser(BasePacketParser parser) {
        // Null parsers are ignored; each registered parser gets the shared listener, so all their
        // output flows into the merge above.
        if (parser != null) {
            ParseListener listener = this.listener;
            Preconditions.checkNotNull(listener, "Listener cannot be null");
            parser.listener = listener;
            this.parsersByType.put(parser.type, parser);
        }
    }
}
