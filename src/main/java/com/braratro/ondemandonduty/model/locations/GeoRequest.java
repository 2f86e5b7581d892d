package com.braratro.ondemandonduty.model.locations;

import e3.x_2;

import java.util.ArrayList;
import java.util.List;

public class GeoRequest {
    @x_2("imsi")
    private String imsi;
    @x_2("positions")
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
