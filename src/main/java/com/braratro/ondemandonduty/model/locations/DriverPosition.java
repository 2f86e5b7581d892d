/*
 * One position that Jackson writes and reads under the keys lat, long, speed and time; unknown
 * keys are skipped when reading.
 */
package com.braratro.ondemandonduty.model.locations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One position of a GeoRequest, with the keys DriverLocation.toJsonObject writes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverPosition {
    @JsonProperty("lat")
    private double latitude;
    /**
     * The JSON key is long while the field and its accessors use longitude. Jackson goes by the
     * annotation, so getLongitude and setLongitude still map to the key long.
     */
    @JsonProperty("long")
    private double longitude;
    /**
     * speed and time are Strings, unlike the double coordinates, so their text passes through
     * unchanged and unchecked.
     */
    @JsonProperty("speed")
    private String speed;
    @JsonProperty("time")
    private String time;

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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
