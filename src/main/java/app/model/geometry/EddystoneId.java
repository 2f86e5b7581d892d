/*
 * Value type naming one beacon by two strings. It compares and hashes field by field so it can
 * serve as a map or set key. It is Parcelable, so it can be passed through Android bundles and
 * intents. The parcel constructor rebuilds it from the two strings that writeToParcel wrote.
 */
package app.model.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Identifies an Eddystone-UID beacon by namespace and instance id; toString gives
 * "namespace:instanceId", the form used as a cache key.
 */
public final class EddystoneId implements Parcelable {
    public final String namespace;
    public final String instanceId;

    public EddystoneId(String namespace, String instanceId) {
        this.namespace = namespace;
        this.instanceId = instanceId;
    }

    /**
     * Reads namespace, then instanceId; this must match the write order in writeToParcel, or the
     * two strings come back swapped.
     */
    public EddystoneId(Parcel in) {
        this.namespace = in.readString();
        this.instanceId = in.readString();
    }

    public static final Creator<EddystoneId> CREATOR = new Creator<EddystoneId>() {
        @Override
        public EddystoneId createFromParcel(Parcel in) {
            return new EddystoneId(in);
        }

        @Override
        public EddystoneId[] newArray(int size) {
            return new EddystoneId[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EddystoneId)) {
            return false;
        }
        EddystoneId other = (EddystoneId) obj;
        // Objects.equals lets either field be null, so two ids with null namespaces and equal
        // instance ids still match.
        return Objects.equals(namespace, other.namespace) && Objects.equals(instanceId, other.instanceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, instanceId);
    }

    @Override
    public String toString() {
        // A null field prints as "null", e.g. a null namespace with instance "abc" gives
        // "null:abc".
        return namespace + ":" + instanceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(namespace);
        dest.writeString(instanceId);
    }
}
