/*
 * Holds a route result that Jackson reads from JSON: a distance, an ETA and a list of route
 * points, with unknown keys ignored. Two helpers turn the raw numbers into display text, and they
 * treat distance as metres and eta as seconds by dividing by 1000 and 60.
 */
package com.braratro.ondemandonduty.db.entity.map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EtaRouteResponse implements Serializable {

    /**
     * Marked transient, so Java serialization of this object leaves it out; getDistanceInKM
     * replaces it on every call.
     */
    public transient DecimalFormat decimalFormat;

    @JsonProperty("distance")
    private long distance;

    @JsonProperty("eta")
    private long eta;

    @JsonProperty("directions")
    private List<RoutePointResponse> directions;

    public List<RoutePointResponse> getDirections() {
        return directions;
    }

    public long getDistance() {
        return distance;
    }

    public String getDistanceInKM() {
        // Pattern #.### keeps at most three decimals and drops trailing zeros, so distance 12345
        // gives "12.345 KM" and 2000 gives "2 KM".
        decimalFormat = new DecimalFormat("#.###");
        double distanceInKM = distance / 1000.0;
        return decimalFormat.format(distanceInKM) + " KM";
    }

    public long getEta() {
        return eta;
    }

    public String getTimeInMinutes() {
        // Integer division truncates, so eta 150 gives "2 min" and any eta under 60 gives "0 min".
        return eta / 60 + " min";
    }

    public void setDirections(List<RoutePointResponse> directions) {
        this.directions = directions;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    @Override
    public String toString() {
        return "EtaRouteResponse{" +
                "distance=" + distance +
                ", eta=" + eta +
                ", directions=" + directions +
                '}';
    }
}
