/*
 * Parcelable set of UUID, service UUID, major and minor values.
 */
package beacon.model;

import android.os.Parcelable;

import java.util.UUID;

public interface BeaconRegion extends Parcelable {

    UUID getUuid();

    int getMajor();

    UUID getServiceUuid();

    int getMinor();

}
