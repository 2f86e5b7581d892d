package com.braratro.ondemandonduty.model.acknowledge;

import e3.IgnoreUnknownProperties;
import e3.PropertyName;

import java.io.Serializable;

/**
 * Payload keys with no matching field are skipped rather than failing the read. As Serializable,
 * every field type must stay serializable.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class AcknowledgeData implements Serializable {

    @PropertyName("country")
    private String country;

    @PropertyName("order_id")
    private String orderId;

    @PropertyName("reason")
    private String reason;

    @PropertyName("status")
    private String status;

    /**
     * Coordinates are kept as Strings, not numbers. Parse them before any arithmetic, and expect
     * null when a key never arrived.
     */
    @PropertyName("start_address")
    private String startAddress;
    @PropertyName("start_lat")
    private String startLat;
    @PropertyName("start_lng")
    private String startLng;
    @PropertyName("start_name")
    private String startName;

    @PropertyName("stop_address")
    private String stopAddress;
    @PropertyName("stop_lat")
    private String stopLat;
    @PropertyName("stop_ln")
    private String stopLng;
    @PropertyName("stop_name")
    private String stopName;

    @PropertyName("showETA")
    private boolean showETA;

    /**
     * Starts at 20 when the object is created, and a show_time value from the payload replaces it.
     */
    @PropertyName("show_time")
    private int counter = 20;

    /**
     * Boxed Long with no property name. It stays null until set, and unboxing it while null throws
     * NullPointerException.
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
