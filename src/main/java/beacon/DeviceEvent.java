/*
 * Event carrying a batch of beacon devices with its type and timestamp, dispatched by the scanner
 * and passed between processes as a Parcelable. getDevices wraps each device in a DeviceAdapter
 * when read; writeToParcel and CREATOR store the three fields in one Bundle under fixed keys, so
 * both sides must use the same keys.
 */
package beacon;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import beacon.model.BaseBeacon;
import beacon.model.BeaconDevice;

import internal.DeviceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proximity.BeaconEvent;
import proximity.EventType;

import util.Preconditions;

public class DeviceEvent implements BeaconEvent {
    public final long timestampMs;
    public final EventType eventType;
    public final List<BeaconDevice> devices;

    public DeviceEvent(long timestampMs, EventType eventType, List<BeaconDevice> devices) {
        this.timestampMs = timestampMs;
        this.eventType = eventType;
        this.devices = devices;
    }

    @Override
    public EventType getEventType() {
        return this.eventType;
    }

    @Override
    public List<? extends BaseBeacon> getDevices() {
        List<BeaconDevice> devi = this.devices;
        // A null list fails checkNotNull; an empty list returns the shared immutable empty list
        // instead of building one.
        Preconditions.checkNotNull(devi, "List is null.");
        return (!devi.isEmpty()
                ? adaptNonEmptyList(devi)
                : Collections.<BaseBeacon>emptyList());
    }

    private List<BaseBeacon> adaptNonEmptyList(List<BeaconDevice> devi) {
        List<BaseBeacon> devices = new ArrayList<>();
        for (BeaconDevice device : devi) {
            devices.add(new DeviceAdapter(device));
        }
        return devices;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The class loader lets the Bundle resolve the device classes when it is unpacked.
        Bundle data = new Bundle(DeviceEvent.class.getClassLoader());
        data.putSerializable("kontakt_event_type", this.eventType);
        // putParcelableArrayList needs an ArrayList, so other lists, such as the singleton and
        // unmodifiable lists the scanner dispatches, are copied; null is passed through.
        List<BeaconDevice> deviceList = (this.devices == null || this.devices instanceof ArrayList)
                ? this.devices
                : new ArrayList<BeaconDevice>(this.devices);
        data.putParcelableArrayList("remote_device_list", (ArrayList<? extends Parcelable>) deviceList);
        data.putLong("timestamp", this.timestampMs);
        dest.writeBundle(data);
    }

    public static final Parcelable.Creator<DeviceEvent> CREATOR = new Parcelable.Creator<DeviceEvent>() { // from android.os.Parcelable.Creator
        @Override
        public DeviceEvent createFromParcel(Parcel in) {
            // Reads back the keys written by writeToParcel; the device list always comes back as
            // an ArrayList.
            Bundle data = in.readBundle(DeviceEvent.class.getClassLoader());
            EventType eventType = (EventType) data.getSerializable("kontakt_event_type");
            ArrayList<BeaconDevice> devices = data.getParcelableArrayList("remote_device_list");
            long timestampMs = data.getLong("timestamp");
            return new DeviceEvent(timestampMs, eventType, devices);
        }

        @Override
        public DeviceEvent[] newArray(int size) {
            return new DeviceEvent[size];
        }
    };
}
