/*
 * Holds two lists of beacon identifiers, one per beacon type, that Gson maps from the EDDYSTONE
 * and IBEACON keys and that Android can pass through a Parcel. Instances come from the Builder,
 * from a Parcel, or from the no-argument constructor, which starts both lists empty. Equality and
 * the hash both look at the eddystone list first and the ibeacon list second. The Parcel is
 * written and read in that same order.
 */
package app.model.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.AddressHasher;
import util.EqualityHelper;

import java.util.ArrayList;
import java.util.List;

public class BeaconSet implements Parcelable {
    @SerializedName("EDDYSTONE")
    public List<EddystoneId> eddystones;
    @SerializedName("IBEACON")
    public List<IBeaconId> ibeacons;

    public BeaconSet(Builder builder) {
        // The builder's list objects are taken as they are, so later changes to the builder's
        // lists show up in this set.
        this.eddystones = builder.eddystones;
        this.ibeacons = builder.ibeacons;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof BeaconSet) {
            if (obj == this) {
                return true;
            }
            BeaconSet rhs = ((BeaconSet) obj);
            return EqualityHelper.START
                    .appendList(eddystones, rhs.eddystones)
                    .appendList(ibeacons, rhs.ibeacons)
                    .isEqual();
        }
        return false;
    }

    @Override
    public int hashCode() {
        AddressHasher hasher = new AddressHasher();
        hasher.addList(eddystones);
        hasher.addList(ibeacons);
        return hasher.hash();
    }


    public BeaconSet(Parcel in) {
        // Reads must follow the order writeToParcel writes, eddystones then ibeacons; swapping
        // either side would read one list's data with the other type's creator.
        eddystones = in.createTypedArrayList(EddystoneId.CREATOR);
        ibeacons = in.createTypedArrayList(IBeaconId.CREATOR);
    }

    public static final Creator<BeaconSet> CREATOR = new Creator<BeaconSet>() {
        @Override
        public BeaconSet createFromParcel(Parcel in) {
            return new BeaconSet(in);
        }

        @Override
        public BeaconSet[] newArray(int size) {
            return new BeaconSet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(eddystones);
        dest.writeTypedList(ibeacons);
    }

    public BeaconSet() {
        this.eddystones = new ArrayList<EddystoneId>();
        this.ibeacons = new ArrayList<IBeaconId>();
    }

    public static class Builder {
        public List<EddystoneId> eddystones = new ArrayList<EddystoneId>();
        public List<IBeaconId> ibeacons = new ArrayList<IBeaconId>();
    }
}
