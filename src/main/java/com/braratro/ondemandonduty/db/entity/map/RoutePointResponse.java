/*
 * One route point that Jackson fills through setLat and setLng; ignoreUnknown lets any other keys
 * in the JSON pass without an error.
 */
package com.braratro.ondemandonduty.db.entity.map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One point of a route line: latitude and longitude.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoutePointResponse {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
