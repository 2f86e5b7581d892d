/*
 * Parcelable, comparable beacon reference exposing MAC address, device name, instance id and URL.
 */
package beacon.model;

import android.os.Parcelable;

public interface BeaconAddress extends Parcelable, Comparable<BeaconAddress> {

    String getMacAddress();

    String getDeviceName();

    String getInstanceId();

    String getUrl();
}
