/*
 * Value type naming one beacon by a UUID and two ints. Equality and hashing use all three fields,
 * so it can serve as a key. It is Parcelable: writeToParcel writes the UUID, major and minor, and
 * the Parcel constructor must read them back in that same order.
 */
package app.model.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.UUID;

/**
 * Identifies an iBeacon by proximity UUID, major and minor; toString gives "uuid:major:minor",
 * the form used as a cache key.
 */
public final class IBeaconId implements Parcelable {
    public final UUID proximity;
    public final int major;
    public final int minor;

    public IBeaconId(UUID proximity, int major, int minor) {
        this.proximity = proximity;
        this.major = major;
        this.minor = minor;
    }

    public IBeaconId(Parcel in) {
        // The UUID travels through Java serialization; the cast fails if the value at this
        // position of the parcel is not a UUID.
        this.proximity = (UUID) in.readSerializable();
        this.major = in.readInt();
        this.minor = in.readInt();
    }

    public static final Creator<IBeaconId> CREATOR = new Creator<IBeaconId>() {
        @Override
        public IBeaconId createFromParcel(Parcel in) {
            return new IBeaconId(in);
        }

        @Override
        public IBeaconId[] newArray(int size) {
            return new IBeaconId[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IBeaconId)) {
            return false;
        }
        IBeaconId other = (IBeaconId) obj;
        // The ints are compared first and cheaply; proximity may be null on both sides and still
        // match.
        return major == other.major && minor == other.minor && Objects.equals(proximity, other.proximity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(proximity, major, minor);
    }

    @Override
    public String toString() {
        // The UUID prints in its standard hyphenated form, so major 1 and minor 2 give
        // "<uuid>:1:2".
        return proximity + ":" + major + ":" + minor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(proximity);
        dest.writeInt(major);
        dest.writeInt(minor);
    }
}
