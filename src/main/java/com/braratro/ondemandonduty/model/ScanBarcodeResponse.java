/*
 * Maps a barcode scan reply from JSON, whose snake_case keys match the field names, onto a status,
 * a message, destination and route ids and a list of CancelReason entries; any key it does not
 * declare is ignored.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScanBarcodeResponse {
    @JsonProperty("status")
    private String status;

    @JsonProperty("message")
    private String message;

    @JsonProperty("destination_name")
    private String destination_name;

    @JsonProperty("destination_id")
    private String destination_id;

    @JsonProperty("route_id")
    private String route_id;

    /**
     * Starts as an empty list, so a reply without a reasons key yields an empty list rather than
     * null; getReasons hands back this same list, not a copy.
     */
    @JsonProperty("reasons")
    private List<CancelReason> reasons = new ArrayList<>();

    /**
     * All ids are kept as strings; no numeric parsing happens here.
     */
    public String getDestination_id() {
        return destination_id;
    }

    public String getMessage() {
        return message;
    }

    public List<CancelReason> getReasons() {
        return reasons;
    }

    public String getRoute_id() {
        return route_id;
    }

    public String getStatus() {
        return status;
    }

    public void setDestination_id(String destination_id) {
        this.destination_id = destination_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReasons(List<CancelReason> reasons) {
        this.reasons = reasons;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
