/*
 * Carries one location fix (latitude, longitude, speed, altitude, accuracy and a timestamp
 * string), a mocked flag, and driver, imsi and client identifiers that callers set after
 * construction. Jackson annotations name the properties for JSON mapping, while toJsonObject
 * builds a separate, smaller org.json object with short keys. toString prints only the id and the
 * position fields.
 */
package com.braratro.ondemandonduty.db.entity.location;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import timber.log.Timber;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverLocation {

    @JsonIgnore
    @JsonProperty(value = "id")
    private int id;
    @JsonProperty(value = "latitude")
    private double latitude;
    @JsonProperty(value = "longitude")
    private double longitude;
    @JsonProperty(value = "speed")
    private float speed;
    @JsonProperty(value = "timestamp")
    private String timeStamp;
    @JsonProperty(value = "accuracy")
    private String accuracy;
    @JsonProperty(value = "status")
    private int status;
    @JsonProperty
    private String driverId;
    @JsonProperty
    private double altitude;
    @JsonProperty
    private boolean isMocked;
    @JsonProperty(value = "imsi")
    private String imsi;
    @JsonProperty(value = "client_id")
    private String clientId;


    /**
     * Leaves driverId, imsi, clientId and id unset, so they need their setters; status is fixed at
     * 1.
     */
    public DriverLocation(double latitude, double longitude, float speed, String timeStamp, String accuracy, double altitude, boolean isMocked) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.timeStamp = timeStamp;
        this.accuracy = accuracy;
        this.status = 1;
        this.altitude = altitude;
        this.isMocked = isMocked;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDriverId() {
        return driverId;
    }

    public int getId() {
        return id;
    }

    public String getImsi() {
        return imsi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getStatus() {
        return 1;
    }

    public boolean isMocked() {
        return isMocked;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMocked(boolean mocked) {
        isMocked = mocked;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Builds a four-key object: "lat" and "long" as numbers, "speed" as a formatted string and
     * "time" as the raw timestamp.
     */
    public JSONObject toJsonObject() {
        DecimalFormat df = new DecimalFormat();
        // Limits speed to four decimals, rounding half-even, so 12.345678 becomes "12.3457". The
        // default locale decides the decimal and grouping marks, so 1234.5 may come out as
        // "1,234.5".
        df.setMaximumFractionDigits(4);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", getLatitude());
            jsonObject.put("long", getLongitude());
            jsonObject.put("speed", df.format(getSpeed()));
            // org.json drops the key when the value is null, so a null timestamp leaves "time"
            // out.
            jsonObject.put("time", getTimeStamp());
        } catch (JSONException e) {
            Timber.e("Exception " + e, new Object[0]);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        // Leaves out status, driverId, altitude, isMocked, imsi and clientId.
        return "DriverLocation{" +
                "id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", timeStamp='" + timeStamp + '\'' +
                ", accuracy='" + accuracy + '\'' +
                '}';
    }
}
