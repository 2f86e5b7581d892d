/*
 * Carries one route as Jackson reads it from JSON: its own id and a routeId, start and stop
 * coordinates, a distance, an ETA and the list of route points. Unknown keys are ignored, and each
 * field is bound by @JsonProperty to a key of the same name. There are no display helpers here;
 * callers get the raw numbers through plain getters and setters.
 */
package com.braratro.ondemandonduty.db.entity.map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RouteResponse implements Serializable {

    @JsonProperty("id")
    private long id;

    @JsonProperty("routeId")
    private long routeId;

    /**
     * Latitudes are declared before longitudes, and toString prints them in that same order.
     */
    @JsonProperty("startLatitude")
    private double startLatitude;

    @JsonProperty("stopLatitude")
    private double stopLatitude;

    @JsonProperty("startLongitude")
    private double startLongitude;

    @JsonProperty("stopLongitude")
    private double stopLongitude;

    /**
     * Distance and eta stay raw longs with no unit conversion; EtaRouteResponse is where the same
     * keys are divided by 1000 and 60 for display.
     */
    @JsonProperty("distance")
    private long distance;

    @JsonProperty("eta")
    private long eta;

    /**
     * Stays null when the JSON lacks this key, because nothing initialises the list.
     */
    @JsonProperty("directions")
    private List<RoutePointResponse> directions;

    public List<RoutePointResponse> getDirections() {
        return directions;
    }

    public long getDistance() {
        return distance;
    }

    public long getEta() {
        return eta;
    }

    public long getId() {
        return id;
    }

    public long getRouteId() {
        return routeId;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public double getStopLatitude() {
        return stopLatitude;
    }

    public double getStopLongitude() {
        return stopLongitude;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStopLatitude(double stopLatitude) {
        this.stopLatitude = stopLatitude;
    }

    public void setStopLongitude(double stopLongitude) {
        this.stopLongitude = stopLongitude;
    }

    @Override
    public String toString() {
        // The directions list is printed through its own toString, so the output grows with the
        // number of route points.
        return "RouteResponse{" +
                "id=" + id +
                ", routeId=" + routeId +
                ", startLatitude=" + startLatitude +
                ", stopLatitude=" + stopLatitude +
                ", startLongitude=" + startLongitude +
                ", stopLongitude=" + stopLongitude +
                ", distance=" + distance +
                ", eta=" + eta +
                ", directions=" + directions +
                '}';
    }
}
