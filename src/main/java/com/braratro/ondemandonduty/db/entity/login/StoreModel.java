/*
 * Holds one store that Gson reads from the keys store_id, latitude, longitude, radius and
 * location_event, plus an id with no annotation.
 */
package com.braratro.ondemandonduty.db.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * A store assigned to the driver (tbl_assigned_stores) with its geofence radius.
 */
public class StoreModel {
    private int id;
    @SerializedName("store_id")
    private String storeId;
    /**
     * latitude and longitude are Strings here, so any numeric use needs a parse first. For
     * example, Double.parseDouble("12.5") gives 12.5, while a malformed text throws
     * NumberFormatException.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * radius and locationEvent are primitive ints, so a missing key leaves 0, which cannot be told
     * apart from a 0 that was actually sent.
     */
    @SerializedName("radius")
    private int radius;
    @SerializedName("location_event")
    private int locationEvent;

    public StoreModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getLocationEvent() {
        return locationEvent;
    }

    public void setLocationEvent(int locationEvent) {
        this.locationEvent = locationEvent;
    }
}
