/*
 * Parcelable, comparable view of a beacon device: its identity and text fields, battery, transmit
 * power, signal strength, connection state, KontaktTelemetry data and a DeviceModel location.
 */
package beacon.model;

import android.os.Parcelable;

import app.model.geometry.DeviceModel;

import telemetry.KontaktTelemetry;

public interface BeaconDevice extends Parcelable, Comparable<BeaconDevice> {

    String getSerial();

    String getName();

    String getTitle();

    String getUrl();

    int getBatteryLevel();

    int getTxPower();

    int getRssi();

    String getDescription();

    String getInstanceId();

    KontaktTelemetry getBeaconData();

    boolean isConnected();

    DeviceModel getLocation();
}
