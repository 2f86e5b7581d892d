// Stand-in for the Kontakt.io Android proximity SDK (no registry serves it), written from the app's calls.
// BLE beacons are a device: this stand-in does no radio work. It keeps the configuration, the regions
// and the listeners, reports the connection and scanning state, and lets a discovered iBeacon be handed
// in from outside (ProximityManager.reportIBeaconDiscovered / reportIBeaconLost, callable from a test
// or the service) so that the app's listener runs.
package com.kontakt.sdk.android.ble.device;

import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.UUID;

public class BeaconRegion implements IBeaconRegion {

    public static final int ANY_MAJOR = -1;
    public static final int ANY_MINOR = -1;

    private final String identifier;
    private final UUID proximity;
    private final int major;
    private final int minor;

    private BeaconRegion(Builder builder) {
        this.identifier = builder.identifier;
        this.proximity = builder.proximity;
        this.major = builder.major;
        this.minor = builder.minor;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public UUID getProximity() {
        return proximity;
    }

    @Override
    public int getMajor() {
        return major;
    }

    @Override
    public int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return "BeaconRegion{" + identifier + ", " + proximity + ", " + major + ", " + minor + "}";
    }

    public static class Builder {
        private String identifier;
        private UUID proximity;
        private int major = ANY_MAJOR;
        private int minor = ANY_MINOR;

        public Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder proximity(UUID proximity) {
            this.proximity = proximity;
            return this;
        }

        public Builder major(int major) {
            this.major = major;
            return this;
        }

        public Builder minor(int minor) {
            this.minor = minor;
            return this;
        }

        public BeaconRegion build() {
            if (identifier == null || proximity == null) {
                throw new IllegalArgumentException("Region identifier and proximity UUID are required");
            }
            return new BeaconRegion(this);
        }
    }
}
