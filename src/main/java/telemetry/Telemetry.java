/*
 * Immutable telemetry values (battery voltage, temperature, two counters and a version) built from
 * a mutable TelemetryData holder. Gson uses the @SerializedName names for two of the fields.
 * Parceling goes through a Bundle with string keys, and the CREATOR rebuilds a TelemetryData from
 * it and passes that to the constructor. The hasher field is created anew in the constructor and
 * is not parcelled.
 */
package telemetry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import hashing.AddressHasher;
import com.google.gson.annotations.SerializedName;

public class Telemetry implements Parcelable {
    public final double batteryVoltage;
    public final double temperature;
    @SerializedName("advertisementCount")
    public final int pduCount;
    @SerializedName("uptime")
    public final int timeSincePowerUp;
    public final int version;
    public final AddressHasher hasher;

    public Telemetry(TelemetryData telemetryData) {
        this.batteryVoltage = telemetryData.batteryVoltage;
        this.temperature = telemetryData.temperature;
        this.pduCount = telemetryData.pduCount;
        this.timeSincePowerUp = telemetryData.timeSincePowerUp;
        this.version = telemetryData.version;
        this.hasher = new AddressHasher();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets subclass instances compare equal. Doubles are compared with ==, so NaN
        // readings never compare equal and 0.0 equals -0.0.
        if (obj == null || !(obj instanceof Telemetry)) {
            return false;
        }
        Telemetry telemetry = (Telemetry) obj;
        boolean same = false;
        if (this.batteryVoltage == telemetry.batteryVoltage && this.pduCount == telemetry.pduCount && this.temperature == telemetry.temperature && this.timeSincePowerUp == telemetry.timeSincePowerUp && this.version == telemetry.version) {
            same = true;
        }
        return same;
    }

    public int hashCode() {
        // A fresh AddressHasher on each call receives, in a fixed order, the same five values that
        // equals compares, so no earlier call's input is mixed in.
        AddressHasher addressHasher = new AddressHasher();
        addressHasher.appendDouble(this.batteryVoltage);
        addressHasher.appendDouble(this.temperature);
        addressHasher.appendInt(this.pduCount);
        addressHasher.appendInt(this.timeSincePowerUp);
        addressHasher.appendInt(this.version);
        return addressHasher.toHashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Telemetry{batteryVoltage=");
        sb.append(this.batteryVoltage);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", pduCount=");
        sb.append(this.pduCount);
        sb.append(", timeSincePowerUp=");
        sb.append(this.timeSincePowerUp);
        sb.append(", version=");
        sb.append(this.version);
        sb.append('}');
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Values go into a Bundle keyed by name, so the reading side can fetch them in any order,
        // but the keys here must match those in CREATOR exactly.
        Bundle bundle = new Bundle();
        bundle.putDouble("battery_voltage", this.batteryVoltage);
        bundle.putDouble("temperature", this.temperature);
        bundle.putInt("pdu_count", this.pduCount);
        bundle.putInt("time_since_power_up", this.timeSincePowerUp);
        bundle.putInt("version", this.version);
        parcel.writeBundle(bundle);
    }

    public static final Creator<Telemetry> CREATOR = new Creator<Telemetry>() {
        public Telemetry createFromParcel(Parcel parcel) {
            // Bundle.getInt and getDouble return 0 and 0.0 for a missing key, so a renamed key
            // silently reads as zero instead of failing.
            Bundle readBundle = parcel.readBundle();
            TelemetryData telemetryData = new TelemetryData();
            telemetryData.version = readBundle.getInt("version");
            telemetryData.pduCount = readBundle.getInt("pdu_count");
            telemetryData.timeSincePowerUp = readBundle.getInt("time_since_power_up");
            telemetryData.batteryVoltage = readBundle.getDouble("battery_voltage");
            telemetryData.temperature = readBundle.getDouble("temperature");
            return new Telemetry(telemetryData);
        }

        public Telemetry[] newArray(int i) {
            return new Telemetry[i];
        }
    };

    /**
     * Mutable carrier for the five values; CREATOR fills it so that a Telemetry is built in one
     * constructor call.
     */
    public static class TelemetryData {
        public double batteryVoltage;
        public double temperature;
        public int pduCount;
        public int timeSincePowerUp;
        public int version;
    }
}
