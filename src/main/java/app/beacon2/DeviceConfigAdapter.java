/*
 * Converts beacon devices between JSON objects and BeaconDevice values. read walks the object's
 * keys once. It sends device-level fields into a BeaconDevice.Builder and radio-level fields into
 * a RadioSettings.Builder, parses the nested venue and futureId objects inline, and passes
 * profiles, packets, RSSI and power-saving values to the shared FieldAdapter. After the closing
 * brace it builds the radio settings, attaches them to the device builder and constructs the
 * device. write emits the device fields in a fixed order, writing explicit JSON nulls for absent
 * values and handing radio settings to the same FieldAdapter.
 */
package app.beacon2;

import util.Preconditions;

import json.JsonReader;
import json.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.model.geometry.SubscriptionPlan;
import app.model.geometry.Venue;
import app.model.geometry.BeaconDevice;
import app.model.geometry.DeviceType;
import app.model.geometry.EddystoneId;
import app.model.geometry.IBeaconId;
import app.model.geometry.DeviceModel;
import app.model.geometry.BeaconSet;
import app.model.geometry.Protection;
import app.model.geometry.AccessLevel;
import app.model.geometry.RadioSettings;

/**
 * Pairs the streaming read and write for one BeaconDevice object. Each call works only on the
 * reader or writer passed in, and the only state the adapter keeps between calls is fieldAdapter.
 */
public class DeviceConfigAdapter extends JsonAdapterBase {

    /**
     * The instance that both read and write go through for radio sub-values. Read uses it for
     * profiles, packets, RSSI and power saving, and write uses it for the whole radio settings
     * block.
     */
    public final FieldAdapter fieldAdapter = new FieldAdapter();

    /**
     * Expects the reader to be at the start of a device object and leaves it just past the
     * matching end. Unknown keys are skipped and null values ignored, so an empty object {} yields
     * a device built only from builder defaults. Malformed UUIDs, unknown enum names and negative
     * counts throw and abort the whole read. Out-of-range numeric radio values are dropped without
     * error.
     */
    @Override
    public BeaconDevice read(JsonReader in) throws IOException {
        // The two builders are filled side by side. The radio builder becomes RadioSettings only
        // after the loop, because its keys can appear anywhere among the device keys.
        BeaconDevice.Builder deviceBuilder = new BeaconDevice.Builder();
        RadioSettings.Builder radioBuilder = new RadioSettings.Builder();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // token 9 is a null value, which is skipped
            if (in.peek() == 9) {
                in.skipValue();
                continue;
            }
            // Each case must consume exactly one value. A case that read nothing would leave the
            // reader on a value when the next nextName call runs.
            switch (name) {
                case "actionsCount":
                    int actionsCount = in.nextInt();
                    // A negative count fails the read through Preconditions instead of being
                    // stored. Zero is accepted.
                    Preconditions.checkArgument(actionsCount >= 0, "actions count cannot be negative");
                    deviceBuilder.actionsCount = actionsCount;
                    break;
                case "queriedBy":
                    deviceBuilder.queriedBy = in.nextString();
                    break;
                case "customConfiguration":
                    // configOpened records whether beginObject succeeded, so the recovery path
                    // knows whether it still has to drain and close an open object.
                    boolean configOpened = false;
                    try {
                        in.beginObject();
                        configOpened = true;
                        HashMap<String, String> customConfiguration = new HashMap<>();
                        while (in.hasNext()) {
                            // Every value must be a string. A repeated key keeps its last value,
                            // because HashMap.put replaces the earlier entry.
                            customConfiguration.put(in.nextName(), in.nextString());
                        }
                        in.endObject();
                        // Assigned only after endObject succeeds, so a partly read map is never
                        // stored on the builder.
                        radioBuilder.customConfiguration = customConfiguration;
                    } catch (Exception e) {
                        // If the failure came before the object opened, skipValue discards the
                        // whole non-object value, such as a string or array. After it opened,
                        // skipValue consumes the value at the current position, the remaining
                        // name/value pairs are discarded and the object is closed. Either way the
                        // outer loop resumes on the next device key.
                        in.skipValue();
                        if (configOpened) {
                            while (in.hasNext()) {
                                in.nextName();
                                in.skipValue();
                            }
                            in.endObject();
                        }
                        // ignored
                    }
                    break;
                case "access":
                    String access = in.nextString();
                    // Enum.valueOf needs the exact constant name. An unknown or differently cased
                    // name throws IllegalArgumentException and ends the read.
                    deviceBuilder.access = AccessLevel.valueOf(access);
                    break;
                case "secureNamespace":
                    deviceBuilder.secureNamespace = in.nextString();
                    break;
                case "temperatureOffset":
                    int temperatureOffset = in.nextInt();
                    // Values outside -128..126 are consumed but not stored, which leaves the
                    // builder default in place. For example, 127 is dropped and -128 is kept.
                    if (temperatureOffset >= -128 && temperatureOffset <= 126) {
                        radioBuilder.temperatureOffset = temperatureOffset;
                    }
                    break;
                case "orderId":
                    deviceBuilder.orderId = in.nextString();
                    break;
                case "profiles":
                    // The parsed profiles are passed to addProfiles rather than assigned to a
                    // field. Packets and url follow the same pattern further down.
                    radioBuilder.addProfiles(fieldAdapter.readProfiles(in));
                    break;
                case "rssi0m":
                    radioBuilder.rssi0m = fieldAdapter.readRssi(in);
                    break;
                case "rssi1m":
                    radioBuilder.rssi1m = fieldAdapter.readRssi(in);
                    break;
                case "txPower":
                    int txPower = in.nextInt();
                    // Only 0 through 7 are kept. A value of 8 or -1 is consumed and discarded.
                    if (txPower >= 0 && txPower <= 7) {
                        radioBuilder.txPower = txPower;
                    }
                    break;
                case "packets":
                    radioBuilder.addPackets(fieldAdapter.readPackets(in));
                    break;
                case "firmware":
                    deviceBuilder.firmware = in.nextString();
                    break;
                case "proximity":
                    // UUID.fromString throws IllegalArgumentException on a malformed string, which
                    // aborts the read. The same holds for every UUID key below.
                    radioBuilder.proximity = UUID.fromString(in.nextString());
                    break;
                case "managerId":
                    deviceBuilder.managerId = UUID.fromString(in.nextString());
                    break;
                case "uniqueId":
                    // The same string goes into both builders, so the device and its radio
                    // settings carry one identifier.
                    radioBuilder.uniqueId = deviceBuilder.uniqueId = in.nextString();
                    break;
                case "shuffled":
                    radioBuilder.shuffled = in.nextBoolean();
                    break;
                case "id":
                    deviceBuilder.id = UUID.fromString(in.nextString());
                    break;
                case "lat":
                    deviceBuilder.lat = in.nextString();
                    break;
                case "lng":
                    deviceBuilder.lng = in.nextString();
                    break;
                case "mac":
                    deviceBuilder.mac = in.nextString();
                    break;
                case "url":
                    radioBuilder.addUrl(in.nextString());
                    break;
                case "name":
                    radioBuilder.name = in.nextString();
                    break;
                case "tags":
                    // The list comes from JsonLists. Any string elements still pending are
                    // appended here, and the array is closed before the list is stored.
                    ArrayList<String> tags = JsonLists.readStringList(in);
                    while (in.hasNext()) {
                        tags.add(in.nextString());
                    }
                    in.endArray();
                    deviceBuilder.tags = tags;
                    break;
                case "alias":
                    deviceBuilder.alias = in.nextString();
                    break;
                case "major":
                    int major = in.nextInt();
                    // Negative values are dropped. There is no upper bound here, so 70000 would be
                    // kept.
                    if (major >= 0) {
                        radioBuilder.major = major;
                    }
                    break;
                case "minor":
                    int minor = in.nextInt();
                    // Same rule as major: only the sign is checked.
                    if (minor >= 0) {
                        radioBuilder.minor = minor;
                    }
                    break;
                case "model":
                    String model = in.nextString();
                    deviceBuilder.model = DeviceModel.valueOf(model);
                    break;
                case "venue":
                    // The venue is parsed inline with the same null-skip rule. It has its own set
                    // of keys, and any key it does not know falls through to skipValue.
                    Venue.Builder venueBuilder = new Venue.Builder();
                    in.beginObject();
                    while (in.hasNext()) {
                        // Reuses the outer name variable. This works because the outer loop reads
                        // a fresh name before its own switch.
                        name = in.nextName();
                        if (in.peek() == 9) {
                            in.skipValue();
                            continue;
                        }
                        switch (name) {
                            case "name":
                                venueBuilder.name = in.nextString();
                                break;
                            case "description":
                                venueBuilder.description = in.nextString();
                                break;
                            case "id":
                                venueBuilder.id = UUID.fromString(in.nextString());
                                break;
                            case "coverType":
                                venueBuilder.coverType = in.nextString();
                                break;
                            case "image":
                                venueBuilder.image = in.nextString();
                                break;
                            case "access":
                                String venueAccess = in.nextString();
                                venueBuilder.access = AccessLevel.valueOf(venueAccess);
                                break;
                            case "devicesCount":
                                int devicesCount = in.nextInt();
                                // Same non-negative rule as actionsCount: -1 fails the read, and 0
                                // is stored.
                                Preconditions.checkArgument(devicesCount >= 0, "devices count cannot be negative");
                                venueBuilder.devicesCount = devicesCount;
                                break;
                            case "lat":
                                venueBuilder.lat = in.nextString();
                                break;
                            case "lng":
                                venueBuilder.lng = in.nextString();
                                break;
                            default:
                                in.skipValue();
                        }
                    }
                    in.endObject();
                    // The venue is constructed from its builder only after the nested object is
                    // closed, so a failure midway stores nothing.
                    deviceBuilder.venue = new Venue(venueBuilder);
                    break;
                case "powerSaving":
                    radioBuilder.powerSaving = fieldAdapter.readPowerSaving(in);
                    break;
                case "interval":
                    int interval = in.nextInt();
                    // Only 20..10240 inclusive is kept. For example, 10 or 20000 is consumed and
                    // ignored.
                    if (interval >= 20 && interval <= 10240) {
                        radioBuilder.interval = interval;
                    }
                    break;
                case "deviceType":
                    String deviceType = in.nextString();
                    deviceBuilder.deviceType = DeviceType.valueOf(deviceType);
                    break;
                case "instanceId":
                    radioBuilder.instanceId = in.nextString();
                    break;
                case "secureProximity":
                    deviceBuilder.secureProximity = UUID.fromString(in.nextString());
                    break;
                case "subscriptionPlans":
                    // Works like tags, but each pending string goes through
                    // SubscriptionPlan.valueOf, so an unknown plan name aborts the read.
                    ArrayList<SubscriptionPlan> subscriptionPlans = JsonLists.readStringList(in);
                    while (in.hasNext()) {
                        subscriptionPlans.add(SubscriptionPlan.valueOf(in.nextString()));
                    }
                    in.endArray();
                    deviceBuilder.subscriptionPlans = subscriptionPlans;
                    break;
                case "password":
                    radioBuilder.password = in.nextString();
                    break;
                case "namespace":
                    radioBuilder.namespace = in.nextString();
                    break;
                case "specification":
                    String specification = in.nextString();
                    deviceBuilder.specification = Protection.valueOf(specification);
                    break;
                case "futureId":
                    // futureId holds up to two arrays, keyed EDDYSTONE and IBEACON. Any other key
                    // inside it is skipped.
                    BeaconSet.Builder setBuilder = new BeaconSet.Builder();
                    in.beginObject();
                    while (in.hasNext()) {
                        name = in.nextName();
                        if (in.peek() == 9) {
                            in.skipValue();
                            continue;
                        }
                        switch (name) {
                            case "EDDYSTONE":
                                ArrayList<EddystoneId> eddystones = JsonLists.readStringList(in);
                                while (in.hasNext()) {
                                    in.beginObject();
                                    // If the namespace or instanceId key is missing or null, null
                                    // is passed to the EddystoneId constructor.
                                    String namespace = null;
                                    String instanceId = null;
                                    while (in.hasNext()) {
                                        name = in.nextName();
                                        if (in.peek() == 9) {
                                            in.skipValue();
                                            continue;
                                        }
                                        switch (name) {
                                            case "namespace":
                                                namespace = in.nextString();
                                                break;
                                            case "instanceId":
                                                instanceId = in.nextString();
                                                break;
                                            default:
                                                in.skipValue();
                                        }
                                    }
                                    in.endObject();
                                    EddystoneId eddystone = new EddystoneId(namespace, instanceId);
                                    eddystones.add(eddystone);
                                }
                                in.endArray();
                                // Each element is checked for null before the builder's list is
                                // replaced.
                                for (EddystoneId id : eddystones) {
                                    Preconditions.checkNotNull(id, "eddystone IDs cannot contain null value");
                                }
                                // Because of clear followed by addAll, a repeated EDDYSTONE key
                                // replaces the earlier list instead of extending it. IBEACON below
                                // behaves the same way.
                                setBuilder.eddystones.clear();
                                setBuilder.eddystones.addAll(eddystones);
                                break;
                            case "IBEACON":
                                ArrayList<IBeaconId> ibeacons = JsonLists.readStringList(in);
                                while (in.hasNext()) {
                                    in.beginObject();
                                    UUID proximity = null;
                                    // Missing or null major and minor keys stay 0, and a missing
                                    // proximity stays null. For example, {"major":5} yields an id
                                    // with a null proximity, major 5 and minor 0.
                                    int iMajor = 0;
                                    int iMinor = 0;
                                    while (in.hasNext()) {
                                        name = in.nextName();
                                        if (in.peek() == 9) {
                                            in.skipValue();
                                            continue;
                                        }
                                        switch (name) {
                                            case "proximity":
                                                proximity = UUID.fromString(in.nextString());
                                                break;
                                            case "major":
                                                iMajor = in.nextInt();
                                                break;
                                            case "minor":
                                                iMinor = in.nextInt();
                                                break;
                                            default:
                                                in.skipValue();
                                        }
                                    }
                                    in.endObject();
                                    IBeaconId ibeacon = new IBeaconId(proximity, iMajor, iMinor);
                                    ibeacons.add(ibeacon);
                                }
                                in.endArray();
                                for (IBeaconId id : ibeacons) {
                                    Preconditions.checkNotNull(id, "iBeacon IDs cannot contain null value");
                                }
                                setBuilder.ibeacons.clear();
                                setBuilder.ibeacons.addAll(ibeacons);
                                break;
                            default:
                                in.skipValue();
                        }
                    }
                    in.endObject();
                    // The set is built once its object closes and is then stored on the device
                    // builder.
                    BeaconSet beaconSet = new BeaconSet(setBuilder);
                    deviceBuilder.beaconSet = beaconSet;
                    break;
                default:
                    // Unknown device keys are consumed so the loop stays aligned on the next name.
                    in.skipValue();
            }
        }
        in.endObject();

        // build runs on every read, even when no radio keys were present, so this path always
        // gives the device a RadioSettings.
        deviceBuilder.radioSettings = radioBuilder.build();
        return new BeaconDevice(deviceBuilder);
    }

    /**
     * Expects a BeaconDevice, and any other type fails the cast. Keys are written in a fixed
     * order. Nullable fields are always named and written as JSON null when absent; the exception
     * is radio settings, which write no key at all when absent.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        BeaconDevice entry = (BeaconDevice) value;
        // Keeps the writer returned by beginObject and uses it for every later call.
        out = out.beginObject();

        String uniqueId = entry.uniqueId;
        out.name("uniqueId");
        if (uniqueId == null) {
            out.nullValue();
        } else {
            out.value(uniqueId);
        }
        // writeUuid and writeEnum are base-class helpers called with a key and a value. They are
        // used here in place of the inline null checks written out for strings.
        writeUuid(out, "id", entry.id);

        BeaconSet beaconSet = entry.beaconSet;
        out.name("futureId");
        // An absent set writes futureId as null. Inside a set, each list is written as an array or
        // as null, under the EDDYSTONE and IBEACON keys that read accepts.
        if (beaconSet == null) {
            out.nullValue();
        } else {
            out.beginObject();
            List<EddystoneId> eddystones = beaconSet.eddystones;
            out.name("EDDYSTONE");
            if (eddystones == null) {
                out.nullValue();
            } else {
                out.beginArray();
                // Each id becomes an object with both keys present, holding null where a value is
                // unset.
                for (EddystoneId id : eddystones) {
                    out.beginObject();
                    String namespace = id.namespace;
                    out.name("namespace");
                    if (namespace == null) {
                        out.nullValue();
                    } else {
                        out.value(namespace);
                    }
                    String instanceId = id.instanceId;
                    out.name("instanceId");
                    if (instanceId == null) {
                        out.nullValue();
                    } else {
                        out.value(instanceId);
                    }
                    out.endObject();
                }
                out.endArray();
            }
            List<IBeaconId> ibeacons = beaconSet.ibeacons;
            out.name("IBEACON");
            if (ibeacons == null) {
                out.nullValue();
            } else {
                out.beginArray();
                for (IBeaconId id : ibeacons) {
                    out.beginObject();
                    writeUuid(out, "proximity", id.proximity);
                    // major and minor are boxed here, so a null value produces an explicit JSON
                    // null. Read skips that null and falls back to 0.
                    Integer major = id.major;
                    out.name("major");
                    if (major == null) {
                        out.nullValue();
                    } else {
                        out.value(major);
                    }
                    Integer minor = id.minor;
                    out.name("minor");
                    if (minor == null) {
                        out.nullValue();
                    } else {
                        out.value(minor);
                    }
                    out.endObject();
                }
                out.endArray();
            }
            out.endObject();
        }

        String mac = entry.mac;
        out.name("mac");
        if (mac == null) {
            out.nullValue();
        } else {
            out.value(mac);
        }
        writeUuid(out, "secureProximity", entry.secureProximity);
        String secureNamespace = entry.secureNamespace;
        out.name("secureNamespace");
        if (secureNamespace == null) {
            out.nullValue();
        } else {
            out.value(secureNamespace);
        }

        RadioSettings radio = entry.radioSettings;
        // Present radio settings are written by fieldAdapter at this position among the device
        // keys.
        if (radio != null) {
            fieldAdapter.writeRadioSettings(out, radio);
        }

        String firmware = entry.firmware;
        out.name("firmware");
        if (firmware == null) {
            out.nullValue();
        } else {
            out.value(firmware);
        }
        String alias = entry.alias;
        out.name("alias");
        if (alias == null) {
            out.nullValue();
        } else {
            out.value(alias);
        }
        List<String> tags = entry.tags;
        out.name("tags");
        if (tags == null) {
            out.nullValue();
        } else {
            out.beginArray();
            // Tags are written as plain strings in list order.
            for (String tag : tags) {
                out.value(tag);
            }
            out.endArray();
        }
        writeEnum(out, "deviceType", entry.deviceType);
        writeEnum(out, "specification", entry.specification);
        writeEnum(out, "model", entry.model);
        writeUuid(out, "managerId", entry.managerId);

        Venue venue = entry.venue;
        out.name("venue");
        // Venue keys match the nested cases in read, so each written venue field has a matching
        // case on the read side.
        if (venue == null) {
            out.nullValue();
        } else {
            out.beginObject();
            {
                String venueName = venue.name;
                out.name("name");
                if (venueName == null) {
                    out.nullValue();
                } else {
                    out.value(venueName);
                }
                String description = venue.description;
                out.name("description");
                if (description == null) {
                    out.nullValue();
                } else {
                    out.value(description);
                }
                writeUuid(out, "id", venue.id);
                String coverType = venue.coverType;
                out.name("coverType");
                if (coverType == null) {
                    out.nullValue();
                } else {
                    out.value(coverType);
                }
                String image = venue.image;
                out.name("image");
                if (image == null) {
                    out.nullValue();
                } else {
                    out.value(image);
                }
                // This access key is separate from the device-level one because it sits inside the
                // venue object.
                writeEnum(out, "access", venue.access);
                Integer devicesCount = venue.devicesCount;
                out.name("devicesCount");
                if (devicesCount == null) {
                    out.nullValue();
                } else {
                    out.value(devicesCount);
                }
                String venueLat = venue.lat;
                out.name("lat");
                if (venueLat == null) {
                    out.nullValue();
                } else {
                    out.value(venueLat);
                }
                String venueLng = venue.lng;
                out.name("lng");
                if (venueLng == null) {
                    out.nullValue();
                } else {
                    out.value(venueLng);
                }
            }
            out.endObject();
        }

        Integer actionsCount = entry.actionsCount;
        out.name("actionsCount");
        if (actionsCount == null) {
            out.nullValue();
        } else {
            out.value(actionsCount);
        }
        // The device-level access, written with the same helper and key name as the venue's.
        writeEnum(out, "access", entry.access);
        String lat = entry.lat;
        out.name("lat");
        if (lat == null) {
            out.nullValue();
        } else {
            out.value(lat);
        }
        String lng = entry.lng;
        out.name("lng");
        if (lng == null) {
            out.nullValue();
        } else {
            out.value(lng);
        }
        List<SubscriptionPlan> subscriptionPlans = entry.subscriptionPlans;
        out.name("subscriptionPlans");
        if (subscriptionPlans == null) {
            out.nullValue();
        } else {
            out.beginArray();
            for (SubscriptionPlan plan : subscriptionPlans) {
                // Plans are written by constant name, which is the form SubscriptionPlan.valueOf
                // expects in read.
                out.value(plan.name());
            }
            out.endArray();
        }
        String orderId = entry.orderId;
        out.name("orderId");
        if (orderId == null) {
            out.nullValue();
        } else {
            out.value(orderId);
        }

        // Closes the device object. Every begin above is matched by an end on both the null and
        // non-null branches.
        out.endObject();
    }
}
