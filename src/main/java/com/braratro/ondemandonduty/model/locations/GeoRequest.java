/*
 * Request body that pairs one imsi with a batch of DriverPosition entries. Jackson writes them
 * under the keys "imsi" and "positions".
 */
package com.braratro.ondemandonduty.model.locations;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class GeoRequest {
    @JsonProperty("imsi")
    private String imsi;
    @JsonProperty("positions")
    private List<DriverPosition> positions = new ArrayList<>();

    public String getImsi() {
        return imsi;
    }

    public List<DriverPosition> getPositions() {
        return positions;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setPositions(List<DriverPosition> positions) {
        this.positions = positions;
    }
}
