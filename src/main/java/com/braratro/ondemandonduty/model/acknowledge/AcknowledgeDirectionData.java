package com.braratro.ondemandonduty.model.acknowledge;

/**
 * Distance and travel time to an offered order, as display texts taken from the ETA answer.
 */
public class AcknowledgeDirectionData {
    private String distance;
    private String time;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
