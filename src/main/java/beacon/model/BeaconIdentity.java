/*
 * Base beacon extended with a UUID, major and minor identifier.
 */
package beacon.model;

import java.util.UUID;

public interface BeaconIdentity extends BaseBeacon, Comparable<BeaconIdentity> {

    UUID getUuid();

    int getMajor();

    int getMinor();
}
