/*
 * The three beacon kinds that BaseBeacon reports through getType.
 */
package beacon.model;

public enum BeaconType {
    IBEACON(1),
    EDDYSTONE(2),
    KONTAKT_SECURE(-1),
    ;

    BeaconType(int id) {
    }
}
