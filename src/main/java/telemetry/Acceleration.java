/*
 * Immutable three-axis acceleration sample, built from exactly three bytes or read back from a
 * Parcel, with value-based equality.
 */
package telemetry;

import android.os.Parcel;
import android.os.Parcelable;

public class Acceleration implements Parcelable {
    public final int accelX;
    public final int accelY;
    public final int accelZ;

    public Acceleration(byte[] data) {
        // Any array other than exactly three bytes is refused, so every instance holds one reading
        // per axis.
        if (data == null || data.length != 3) {
            throw new IllegalArgumentException("Wrong acceleration data");
        }
        // Java bytes are signed, so each axis widens to -128..127; bytes {0x05, 0xFF, 0x80} give
        // 5, -1 and -128.
        this.accelX = data[0];
        this.accelY = data[1];
        this.accelZ = data[2];
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Acceleration.class != obj.getClass()) {
            return false;
        }
        Acceleration acceleration = (Acceleration) obj;
        if (this.accelX != acceleration.accelX) {
            return false;
        }
        if (this.accelY != acceleration.accelY) {
            return false;
        }
        if (this.accelZ != acceleration.accelZ) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Axes are folded with multiplier 31 in X, Y, Z order; (1, 2, 3) gives (1*31+2)*31+3 =
        // 1026.
        return (((this.accelX * 31) + this.accelY) * 31) + this.accelZ;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.accelX);
        parcel.writeInt(this.accelY);
        parcel.writeInt(this.accelZ);
    }

    public Acceleration(Parcel parcel) {
        // Reads in the same X, Y, Z order that writeToParcel writes; changing one order without
        // the other scrambles the axes.
        this.accelX = parcel.readInt();
        this.accelY = parcel.readInt();
        this.accelZ = parcel.readInt();
    }

    public static final Creator<Acceleration> CREATOR = new Creator<Acceleration>() {
        public Acceleration createFromParcel(Parcel parcel) {
            return new Acceleration(parcel);
        }

        public Acceleration[] newArray(int i) {
            return new Acceleration[i];
        }
    };
}
