/*
 * Groups a heartbeat payload string, an imsi string and a list of PossibleSocket entries; the
 * fields are public, so the accessors are optional.
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.config.PossibleSocket;

import java.util.ArrayList;
import java.util.List;

public class HeartBeatData {
    public String heartBeatData;

    public String imsi;

    /**
     * Starts as an empty list so callers can add to it without a null check; the getter returns
     * this same list, not a copy.
     */
    public List<PossibleSocket> possibleSockets = new ArrayList<>();

    public String getHeartBeatData() {
        return heartBeatData;
    }

    public String getImsi() {
        return imsi;
    }

    public List<PossibleSocket> getPossibleSockets() {
        return possibleSockets;
    }

    public void setHeartBeatData(String heartBeatData) {
        this.heartBeatData = heartBeatData;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setPossibleSockets(List<PossibleSocket> possibleSockets) {
        this.possibleSockets = possibleSockets;
    }
}
