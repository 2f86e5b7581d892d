package com.braratro.ondemandonduty.db.entity.login;

/**
 * A store assigned to the driver (tbl_assigned_stores) with its geofence radius.
 */
public class StoreModel {
    private int id;
    private String storeId;
    private String latitude;
    private String longitude;
    private int radius;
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
