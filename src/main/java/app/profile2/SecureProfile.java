/*
 * Holds one device's identity, radio readings (txPower, rssi, battery) and telemetry as an f_2
 * value object. It is built through the nested Builder, which starts empty, from another f_2 or
 * from a g_2, or it is rebuilt from an Android Parcel. equals and hashCode both use all twelve
 * fields, while compareTo orders profiles only by their hash codes. writeToParcel and the Parcel
 * constructor must keep the same field order and types, or later fields read back shifted. Copying
 * from an f_2 builds a new c_2 from the source telemetry's fields rather than keeping the source's
 * object.
 */
package app.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import beacon.model.d_2;
import beacon.model.f_2;
import beacon.model.g_2;

import e9.r0_2;

import telemetry.c_2;

import app.model.geometry.p;
import app.model.geometry.v_2;
import app.model.geometry.x_2;

public class SecureProfile implements f_2 {

  public String macAddress;
  public String deviceName;
  public String uniqueId;
  public String firmwareRevision;
  public p model;
  public int batteryLevel;
  public int txPower;
  public int rssi;
  public String namespace;
  public String instanceId;
  public boolean shuffled;
  public c_2 telemetry;

  /**
   * Copies every Builder field as-is, so fields never set on the Builder stay null, 0 or false
   * here.
   */
  public SecureProfile(Builder builder) {
    macAddress = builder.macAddress;
    deviceName = builder.deviceName;
    uniqueId = builder.uniqueId;
    firmwareRevision = builder.firmwareRevision;
    model = builder.model;
    batteryLevel = builder.batteryLevel;
    txPower = builder.txPower;
    namespace = builder.namespace;
    instanceId = builder.instanceId;
    shuffled = builder.shuffled;
    rssi = builder.rssi;
    telemetry = builder.telemetry;
  }

  /**
   * The f_2 accessors below return the stored fields unchanged, with no copying or defaults.
   */
  @Override public String z0() {
    return macAddress;
  }

  @Override public int z() {
    return rssi;
  }

  @Override public int y() {
    return txPower;
  }

  @Override public int b0() {
    return batteryLevel;
  }

  @Override public String getName() {
    return deviceName;
  }

  @Override public String s() {
    return uniqueId;
  }

  @Override public p d0() {
    return model;
  }

  @Override public String E0() {
    return firmwareRevision;
  }

  @Override public String j() {
    return namespace;
  }

  @Override public String p() {
    return instanceId;
  }

  @Override public boolean v() {
    return shuffled;
  }

  @Override public c_2 B() {
    return telemetry;
  }

  /**
   * Strings and telemetry are compared with equals, null-safely, while model is compared with !=
   * (identity), so two equal profiles always share the same model instance.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SecureProfile profile = (SecureProfile) o;

    if (batteryLevel != profile.batteryLevel) return false;
    if (txPower != profile.txPower) return false;
    if (rssi != profile.rssi) return false;
    if (shuffled != profile.shuffled) return false;
    if (macAddress != null ? !macAddress.equals(profile.macAddress)
        : profile.macAddress != null) {
      return false;
    }
    if (deviceName != null ? !deviceName.equals(profile.deviceName)
        : profile.deviceName != null) {
      return false;
    }
    if (uniqueId != null ? !uniqueId.equals(profile.uniqueId) : profile.uniqueId != null) {
      return false;
    }
    if (firmwareRevision != null ? !firmwareRevision.equals(profile.firmwareRevision)
        : profile.firmwareRevision != null) {
      return false;
    }
    if (model != profile.model) return false;
    if (namespace != null ? !namespace.equals(profile.namespace) : profile.namespace != null) {
      return false;
    }
    if (instanceId != null ? !instanceId.equals(profile.instanceId) : profile.instanceId != null) {
      return false;
    }
    return telemetry != null ? telemetry.equals(profile.telemetry) : profile.telemetry == null;
  }

  /**
   * Orders only by hashCode, so two unequal profiles whose hashes collide compare as 0.
   */
  @Override public int compareTo(f_2 device) {
    r0_2.d(device, "Comparing to null device!");
    return Integer.valueOf(hashCode()).compareTo(device.hashCode());
  }

  /**
   * Uses the usual 31-multiplier chain over the same fields as equals, with null counting as 0 and
   * shuffled as 1 or 0, so equal profiles get equal hashes.
   */
  @Override public int hashCode() {
    int result = macAddress != null ? macAddress.hashCode() : 0;
    result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
    result = 31 * result + (uniqueId != null ? uniqueId.hashCode() : 0);
    result = 31 * result + (firmwareRevision != null ? firmwareRevision.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + batteryLevel;
    result = 31 * result + txPower;
    result = 31 * result + rssi;
    result = 31 * result + (namespace != null ? namespace.hashCode() : 0);
    result = 31 * result + (instanceId != null ? instanceId.hashCode() : 0);
    result = 31 * result + (shuffled ? 1 : 0);
    result = 31 * result + (telemetry != null ? telemetry.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "SecureProfile{"
        + "macAddress='"
        + macAddress
        + '\''
        + ", name='"
        + deviceName
        + '\''
        + ", uniqueId='"
        + uniqueId
        + '\''
        + ", firmwareRevision='"
        + firmwareRevision
        + '\''
        + ", model='"
        + model
        + '\''
        + ", batteryLevel="
        + batteryLevel
        + ", txPower="
        + txPower
        + ", rssi="
        + rssi
        + ", namespace='"
        + namespace
        + '\''
        + ", instanceId='"
        + instanceId
        + '\''
        + ", shuffled="
        + shuffled
        + ", telemetry="
        + telemetry
        + '}';
  }

  /**
   * Returns 0 because no special contents such as file descriptors are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.macAddress);
    dest.writeString(this.deviceName);
    dest.writeString(this.uniqueId);
    dest.writeString(this.firmwareRevision);
    // A null model is written as -1, otherwise its t value; the reader turns this int back into a
    // model through p.f.
    dest.writeInt(this.model == null ? -1 : this.model.t);
    dest.writeInt(this.batteryLevel);
    dest.writeInt(this.txPower);
    dest.writeInt(this.rssi);
    dest.writeString(this.namespace);
    dest.writeString(this.instanceId);
    // Parcel has no boolean write here, so shuffled travels as a byte; the reader treats any
    // nonzero byte as true.
    dest.writeByte(this.shuffled ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.telemetry, flags);
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them; reordering either side breaks
   * every later field.
   */
  public SecureProfile(Parcel in) {
    this.macAddress = in.readString();
    this.deviceName = in.readString();
    this.uniqueId = in.readString();
    this.firmwareRevision = in.readString();
    int tmpModel = in.readInt();
    this.model = p.f(tmpModel);
    this.batteryLevel = in.readInt();
    this.txPower = in.readInt();
    this.rssi = in.readInt();
    this.namespace = in.readString();
    this.instanceId = in.readString();
    this.shuffled = in.readByte() != 0;
    // The c_2 class loader lets the telemetry Parcelable be recreated as its own type.
    this.telemetry = in.readParcelable(c_2.class.getClassLoader());
  }

  /**
   * Android finds this static CREATOR by name when unparcelling; createFromParcel goes through the
   * Parcel constructor, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<SecureProfile> CREATOR = new Parcelable.Creator<SecureProfile>() {
    @Override public SecureProfile createFromParcel(Parcel source) {
      return new SecureProfile(source);
    }

    @Override public SecureProfile[] newArray(int size) {
      return new SecureProfile[size];
    }
  };

  /**
   * Fields are public and set directly; fromBeacon is the only chaining method.
   */
  public static class Builder {
    public String macAddress;
    public String deviceName;
    public String uniqueId;
    public String firmwareRevision;
    public p model;
    public int batteryLevel;
    public int txPower;
    public String namespace;
    public String instanceId;
    public int rssi;
    public boolean shuffled;
    public c_2 telemetry;

    public Builder() {
    }

    public Builder(f_2 device) {
      macAddress = device.z0();
      deviceName = device.getName();
      uniqueId = device.s();
      firmwareRevision = device.E0();
      model = device.d0();
      batteryLevel = device.b0();
      txPower = device.y();
      namespace = device.j();
      instanceId = device.p();
      rssi = device.z();
      shuffled = device.v();
      // copy the telemetry instead of sharing the source's instance
      c_2 source = device.B();
      // With no telemetry on the source, telemetry stays null on this Builder.
      if (source != null) {
        c_2.b_2 telemetryBuilder = new c_2.b_2();
        telemetryBuilder.a = source.t;
        telemetryBuilder.b = source.u;
        telemetryBuilder.c = source.v;
        telemetryBuilder.d = source.w;
        telemetryBuilder.e = source.x;
        telemetryBuilder.f = source.y;
        telemetryBuilder.g = source.z;
        telemetryBuilder.h = source.A;
        telemetryBuilder.i = source.B;
        telemetryBuilder.j = source.C;
        telemetryBuilder.k = source.D;
        telemetryBuilder.l = source.E;
        telemetryBuilder.m = source.F;
        telemetryBuilder.n = source.G;
        telemetry = new c_2(telemetryBuilder, null);
      }
    }

    /**
     * model is always set to p.UNKNOWN, and telemetry is left null.
     */
    public Builder(g_2 beacon) {
      macAddress = beacon.Y();
      deviceName = beacon.getName();
      uniqueId = beacon.s();
      firmwareRevision = beacon.Q();
      model = p.UNKNOWN;
      batteryLevel = beacon.F();
      txPower = beacon.y();
      rssi = beacon.z();
      shuffled = beacon.v();

      // Only a d_2 supplies namespace and instanceId; for any other g_2 both stay null.
      if (beacon instanceof d_2) {
        d_2 eddystoneDevice = (d_2) beacon;
        namespace = eddystoneDevice.j();
        instanceId = eddystoneDevice.p();
      }
    }

    /**
     * Overwrites namespace, instanceId and uniqueId from the v_2 and leaves the other fields as
     * they were; returns this so calls can be chained.
     */
    public Builder fromBeacon(v_2 beacon) {
      x_2 namespaceParts = beacon.c();
      namespace = namespaceParts.t;
      instanceId = namespaceParts.u;
      uniqueId = beacon.u;
      return this;
    }
  }
}
