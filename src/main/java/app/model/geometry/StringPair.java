/*
 * Immutable pair of strings that can be compared, hashed, printed as first:second and passed
 * through an Android Parcel. Both equals and hashCode work slot by slot, first and then second, so
 * ("a", "b") and ("b", "a") are different pairs.
 */
package app.model.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import util.AddressHasher;
import util.EqualityHelper;

public class StringPair implements Parcelable {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        StringPair rhs = ((StringPair) obj);
        return EqualityHelper.START
                .append(first, rhs.first)
                .append(second, rhs.second)
                .isEqual();
    }

    @Override
    public int hashCode() {
        AddressHasher hasher = new AddressHasher();
        hasher.add(first);
        hasher.add(second);
        return hasher.hash();
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as null, so new StringPair("a", null) gives
        // a:null.
        return first + ":" + second;
    }

    public StringPair(Parcel in) {
        // Fields are read in the order writeToParcel writes them, first then second.
        first = in.readString();
        second = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringPair> CREATOR = new Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(Parcel in) {
            return new StringPair(in);
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };
}
