/*
 * Parcelable read-only view of a detected beacon: distance, signal, battery, identity fields,
 * connection state, its BeaconType and a Proximity reading.
 */
package beacon.model;

import android.os.Parcelable;

import app.beacon3.Proximity;

public interface BaseBeacon extends Parcelable {

    double getDistance();

    String getUid();

    int getRssi();

    int getBatteryLevel();

    String getName();

    String getSerial();

    long getTimestamp();

    boolean isConnected();

    BeaconType getType();

    String getModel();

    int getMajorVersion();

    Proximity getSensorData();
}
