/*
 * Parses type-1 proximity packets into shuffled SecureProfiles and also serves as the
 * ConnectionManager's listener. process reads the same fixed header fields as the info parser plus
 * namespace and instance ID, then asks the device cache for a resolved device: a miss starts the
 * cache and queues a resolver entry, and a hit other than PHANTOM is reported through the
 * listener. onDeviceFound rebuilds a profile from the device and forwards it to the parse
 * listener.
 */
package beacon;

import beacon.model.BeaconDevice;

import frame.UidParser;
import frame.UrlParser;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import app.model.geometry.DeviceModel;
import model.ResolvedDevice;

import app.profile2.SecureProfile;

import proximity.ConnectionManager;

import registry.BeaconListener;
import registry.ListenerRegistry;

import app.resolver.DeviceCache;
import app.resolver.EddystoneUrlEntry;
import app.resolver.SecureProfileResolver;

import app.sync2.ScanRecord;

public class ProximityParser extends BasePacketParser implements ConnectionManager.Listener {
    public static final UidParser SHORT_FORMAT = new UidParser(8);
    public static final UrlParser LONG_FORMAT = new UrlParser(18);
    public final ConnectionManager manager;

    public ProximityParser(DeviceCache cache) {
        super((byte) 1);
        // Passing this makes devices reported by the manager arrive in onDeviceFound.
        manager = new ConnectionManager(this, cache);
    }

    @Override
    public void onDeviceFound(BeaconDevice device) {
        SecureProfile.Builder builder = new SecureProfile.Builder(device);
        SecureProfile sp = new SecureProfile(builder);
        if (listener != null) {
            listener.onParsed(sp);
        }
    }

    @Override
    public void process(ScanRecord rec) {
        String macAddress = (String) rec.address;
        String deviceName = getLocalName(rec);

        byte[] serviceData = getServiceData(rec);
        // Fewer than 8 bytes cannot hold the fields up to TX power at index 7, so the packet is
        // dropped.
        if (serviceData == null || serviceData.length < 8) {
            return;
        }
        DeviceModel model = DeviceModel.fromCode(serviceData[3]);
        byte firmwareVersion1 = serviceData[4];
        byte firmwareVersion2 = serviceData[5];
        String firmwareVersion = firmwareVersion1 >= 0 && firmwareVersion2 >= 0
                ? String.format(Locale.getDefault(), "%d.%d", (int) firmwareVersion1, (int) firmwareVersion2)
                : "";
        byte batLvl = serviceData[6];
        byte txPower = serviceData[7];
        String namespace = SHORT_FORMAT.parse(serviceData);
        String instanceId = LONG_FORMAT.parse(serviceData);

        SecureProfile.Builder builder = new SecureProfile.Builder();
        builder.macAddress = macAddress;
        builder.deviceName = deviceName;
        builder.model = model;
        builder.firmwareVersion = firmwareVersion;
        builder.batteryLevel = batLvl;
        builder.txPower = txPower;
        builder.namespace = namespace;
        builder.instanceId = instanceId;
        builder.shuffled = true;

        SecureProfile sp = new SecureProfile(builder);
        ConnectionManager cm = manager;
        Objects.requireNonNull(cm);
        {
            // Unshuffled profiles are reported at once; shuffled ones need the cache to map them
            // to a resolved device first.
            if (!sp.shuffled) {
                cm.listener.onDeviceFound(sp);
            } else {
                ResolvedDevice device = cm.cache.lookup(sp);
                if (device == null) {
                    DeviceCache cache = cm.cache;
                    cache.start();
                    EddystoneUrlEntry entry = new EddystoneUrlEntry(sp);
                    SecureProfileResolver resolver = cache.urlTask;
                    // Skipping an entry equal to one already queued keeps repeated packets from
                    // one device from piling up in the resolver queue.
                    if (!resolver.queue.contains(entry)) {
                        try {
                            // Queue.add throws IllegalStateException when a capacity-bounded queue
                            // is full; the entry is then not queued.
                            resolver.queue.add(entry);
                        } catch (IllegalStateException e) {
                            Set<BeaconListener> listeners = ListenerRegistry.listeners;
                        }
                    }
                } else if (!DeviceCache.PHANTOM.equals(device)) {
                    ResolvedDevice dev = device;
                    // Without a unique ID the profile is rebuilt with the resolved device merged
                    // in before reporting; otherwise it is reported unchanged.
                    if (sp.uniqueId == null) {
                        builder = new SecureProfile.Builder(sp);
                        builder.setBeaconDevice(dev);
                        sp = new SecureProfile(builder);
                        cm.listener.onDeviceFound(sp);
                    } else {
                        cm.listener.onDeviceFound(sp);
                    }
                }
            }

        }
    }
}
