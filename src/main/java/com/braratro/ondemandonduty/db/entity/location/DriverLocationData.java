/*
 * Carries one driver position as a mutable bean: coordinates, altitude, speed, accuracy and a time
 * stamp, each filled through its setter and read back through its getter.
 */
package com.braratro.ondemandonduty.db.entity.location;

/**
 * The latest driver position (tbl_latest_driver_location), keyed by its time stamp.
 */
public class DriverLocationData {
    private double altitude;
    private double latitude;
    private double longitude;
    private double speed;
    /**
     * timeStamp is a long while every measurement is a double. A new instance leaves all six
     * fields at zero until they are set, so a zero cannot be told apart from a real zero reading.
     */
    private long timeStamp;
    private double accuracy;

    public DriverLocationData() {
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
