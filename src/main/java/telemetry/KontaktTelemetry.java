/*
 * Immutable snapshot of device telemetry readings, filled once from a mutable Builder or rebuilt
 * from a Parcel. equals and hashCode compare every field, and the acceleration is compared
 * null-aware. For hashing and parceling, the error code is turned into a position through
 * ChangeTypeMapper, and the Parcel constructor turns it back through ErrorCode. writeToParcel and
 * the Parcel constructor must therefore keep the same field order and the same error mapping.
 */
package telemetry;

import android.os.Parcel;
import android.os.Parcelable;

import mapping.ChangeTypeMapper;

public class KontaktTelemetry implements Parcelable {
    public final Acceleration acceleration;
    public final int batteryLevel;
    public final int bleDevices;
    public final int bleScans;
    /* Error code; 0 means that no error is set. */
    public final int error;
    public final int lastDoubleTap;
    public final int lastThreshold;
    public final int lightSensor;
    public final int sensitivity;
    public final int systemLoad;
    public final int temperature;
    public final int timestamp;
    public final int uptime;
    public final int wifiScans;

    /**
     * Plain holder with public mutable fields and no build method. Unset ints stay 0 and
     * acceleration stays null, and the KontaktTelemetry constructor copies the values once, so
     * later builder changes do not reach an existing instance.
     */
    public static class Builder {
        public int timestamp;
        public int batteryLevel;
        public int uptime;
        public int systemLoad;
        public int error;
        public int sensitivity;
        public Acceleration acceleration;
        public int lastDoubleTap;
        public int lastThreshold;
        public int lightSensor;
        public int temperature;
        public int bleScans;
        public int wifiScans;
        public int bleDevices;
    }

    /**
     * Acceleration is copied by reference, but its fields are final, so its values cannot change
     * afterward.
     */
    public KontaktTelemetry(Builder builder) {
        this.timestamp = builder.timestamp;
        this.batteryLevel = builder.batteryLevel;
        this.uptime = builder.uptime;
        this.systemLoad = builder.systemLoad;
        this.error = builder.error;
        this.sensitivity = builder.sensitivity;
        this.acceleration = builder.acceleration;
        this.lastDoubleTap = builder.lastDoubleTap;
        this.lastThreshold = builder.lastThreshold;
        this.lightSensor = builder.lightSensor;
        this.temperature = builder.temperature;
        this.bleScans = builder.bleScans;
        this.wifiScans = builder.wifiScans;
        this.bleDevices = builder.bleDevices;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance never equals a subclass instance even with
        // the same readings.
        if (obj == null || KontaktTelemetry.class != obj.getClass()) {
            return false;
        }
        KontaktTelemetry kontaktTelemetry = (KontaktTelemetry) obj;
        if (this.timestamp != kontaktTelemetry.timestamp) {
            return false;
        }
        if (this.batteryLevel != kontaktTelemetry.batteryLevel) {
            return false;
        }
        if (this.uptime != kontaktTelemetry.uptime) {
            return false;
        }
        if (this.systemLoad != kontaktTelemetry.systemLoad) {
            return false;
        }
        if (this.sensitivity != kontaktTelemetry.sensitivity) {
            return false;
        }
        if (this.lastDoubleTap != kontaktTelemetry.lastDoubleTap) {
            return false;
        }
        if (this.lastThreshold != kontaktTelemetry.lastThreshold) {
            return false;
        }
        if (this.lightSensor != kontaktTelemetry.lightSensor) {
            return false;
        }
        if (this.temperature != kontaktTelemetry.temperature) {
            return false;
        }
        if (this.bleScans != kontaktTelemetry.bleScans) {
            return false;
        }
        if (this.wifiScans != kontaktTelemetry.wifiScans) {
            return false;
        }
        if (this.bleDevices != kontaktTelemetry.bleDevices) {
            return false;
        }
        if (this.error != kontaktTelemetry.error) {
            return false;
        }
        Acceleration thisAcceleration = this.acceleration;
        Acceleration otherAcceleration = kontaktTelemetry.acceleration;
        // Two null accelerations count as equal; one null and one set count as different.
        if (thisAcceleration != null) {
            z = thisAcceleration.equals(otherAcceleration);
        } else if (otherAcceleration != null) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int errorHash;
        // Fields are folded with multiplier 31 in a fixed order that differs from declaration
        // order. Reordering the terms changes hash values but not equality.
        int prefixHash = ((((((this.timestamp * 31) + this.batteryLevel) * 31) + this.uptime) * 31) + this.systemLoad) * 31;
        int errorCode = this.error;
        // No error (0) contributes 0; any other code contributes its ChangeTypeMapper.ordinal
        // value instead of the raw code.
        if (errorCode != 0) {
            errorHash = ChangeTypeMapper.ordinal(errorCode);
        } else {
            errorHash = 0;
        }
        int middleHash = (((prefixHash + errorHash) * 31) + this.sensitivity) * 31;
        Acceleration thisAcceleration = this.acceleration;
        // A null acceleration contributes 0, matching equals, which treats two nulls as equal.
        return ((((((((((((((middleHash + (thisAcceleration != null ? thisAcceleration.hashCode() : 0)) * 31) + this.lastDoubleTap) * 31) + this.lastThreshold) * 31) + this.lightSensor) * 31) + this.temperature) * 31) + this.bleScans) * 31) + this.wifiScans) * 31) + this.bleDevices;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KontaktTelemetry{timestamp=");
        sb.append(this.timestamp);
        sb.append(", batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", systemLoad=");
        sb.append(this.systemLoad);
        sb.append(", error=");
        sb.append(ErrorCode.describe(this.error));
        sb.append(", sensitivity=");
        sb.append(this.sensitivity);
        sb.append(", acceleration=");
        sb.append(this.acceleration);
        sb.append(", lastDoubleTap=");
        sb.append(this.lastDoubleTap);
        sb.append(", lastThreshold=");
        sb.append(this.lastThreshold);
        sb.append(", lightSensor=");
        sb.append(this.lightSensor);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", bleScans=");
        sb.append(this.bleScans);
        sb.append(", wifiScans=");
        sb.append(this.wifiScans);
        sb.append(", bleDevices=");
        sb.append(this.bleDevices);
        sb.append('}');
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        int errorOrdinal;
        parcel.writeInt(this.timestamp);
        parcel.writeInt(this.batteryLevel);
        parcel.writeInt(this.uptime);
        parcel.writeInt(this.systemLoad);
        int errorCode = this.error;
        // -1 marks "no error" in the parcel. Any other value is the ChangeTypeMapper position of
        // the code, which the Parcel constructor maps back.
        if (errorCode == 0) {
            errorOrdinal = -1;
        } else {
            errorOrdinal = ChangeTypeMapper.ordinal(errorCode);
        }
        parcel.writeInt(errorOrdinal);
        parcel.writeInt(this.sensitivity);
        // writeParcelable records the class name before the contents, or a null marker, so a null
        // acceleration comes back as null.
        parcel.writeParcelable(this.acceleration, i);
        parcel.writeInt(this.lastDoubleTap);
        parcel.writeInt(this.lastThreshold);
        parcel.writeInt(this.lightSensor);
        parcel.writeInt(this.temperature);
        parcel.writeInt(this.bleScans);
        parcel.writeInt(this.wifiScans);
        parcel.writeInt(this.bleDevices);
    }

    public KontaktTelemetry(Parcel parcel) {
        int errorCode;
        this.timestamp = parcel.readInt();
        this.batteryLevel = parcel.readInt();
        this.uptime = parcel.readInt();
        this.systemLoad = parcel.readInt();
        // Fields must be read in exactly the order writeToParcel wrote them, because a Parcel has
        // no field names; one skipped read shifts every later value.
        int readInt = parcel.readInt();
        if (readInt == -1) {
            errorCode = 0;
        } else {
            // The stored position indexes ErrorCode.codes(), so it must be that code's position in
            // this array; a value outside the array throws ArrayIndexOutOfBoundsException.
            errorCode = ErrorCode.codes()[readInt];
        }
        this.error = errorCode;
        this.sensitivity = parcel.readInt();
        // The nested Parcelable is instantiated through its CREATOR, which readParcelable finds
        // using Acceleration's class loader.
        this.acceleration = (Acceleration) parcel.readParcelable(Acceleration.class.getClassLoader());
        this.lastDoubleTap = parcel.readInt();
        this.lastThreshold = parcel.readInt();
        this.lightSensor = parcel.readInt();
        this.temperature = parcel.readInt();
        this.bleScans = parcel.readInt();
        this.wifiScans = parcel.readInt();
        this.bleDevices = parcel.readInt();
    }

    public static final Creator<KontaktTelemetry> CREATOR = new Creator<KontaktTelemetry>() {
        public KontaktTelemetry createFromParcel(Parcel parcel) {
            return new KontaktTelemetry(parcel);
        }

        public KontaktTelemetry[] newArray(int i) {
            return new KontaktTelemetry[i];
        }
    };
}
