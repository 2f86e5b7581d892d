/*
 * Holds an acknowledgement payload bound from JSON by Jackson: a country, order id, reason and
 * status, a start and a stop point, an ETA flag and a display counter. Each point is an address,
 * latitude, longitude and name, all kept as strings. Every field is a plain mutable property read
 * and written through its getter and setter, so instances carry data and hold no logic.
 */
package com.braratro.ondemandonduty.model.acknowledge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of failing the read, so extra fields in the payload do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcknowledgeData implements Serializable {

    @JsonProperty("country")
    private String country;

    @JsonProperty("order_id")
    private String orderId;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("status")
    private String status;

    /**
     * Coordinates stay as the strings received, so any caller needing numbers must parse them and
     * deal with null or malformed text itself.
     */
    @JsonProperty("start_address")
    private String startAddress;
    @JsonProperty("start_lat")
    private String startLat;
    @JsonProperty("start_lng")
    private String startLng;
    @JsonProperty("start_name")
    private String startName;

    @JsonProperty("stop_address")
    private String stopAddress;
    @JsonProperty("stop_lat")
    private String stopLat;
    @JsonProperty("stop_ln")
    private String stopLng;
    @JsonProperty("stop_name")
    private String stopName;

    /**
     * A missing "showETA" key leaves this primitive at false.
     */
    @JsonProperty("showETA")
    private boolean showETA;

    /**
     * Filled from the "show_time" key. When that key is absent the initializer's 20 stays; when it
     * is present, its value replaces the 20.
     */
    @JsonProperty("show_time")
    private int counter = 20;

    /**
     * Without an annotation, Jackson still maps this through getTimestamp and setTimestamp under
     * the name "timestamp". Being a boxed Long, it stays null when the key is missing, so unboxing
     * it unchecked can throw.
     */
    private Long timestamp;

    public int getCounter() {
        return counter;
    }

    public String getCountry() {
        return country;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartName() {
        return startName;
    }

    public String getStatus() {
        return status;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    public String getStopLat() {
        return stopLat;
    }

    public String getStopLng() {
        return stopLng;
    }

    public String getStopName() {
        return stopName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isShowETA() {
        return showETA;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShowETA(boolean showETA) {
        this.showETA = showETA;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopAddress(String stopAddress) {
        this.stopAddress = stopAddress;
    }

    public void setStopLat(String stopLat) {
        this.stopLat = stopLat;
    }

    public void setStopLng(String stopLng) {
        this.stopLng = stopLng;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
