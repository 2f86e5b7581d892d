/*
 * Describes one package at a delivery destination, read from JSON whose keys differ from the field
 * names. It also holds selection and accepted and rejected values that no JSON annotation sets.
 * All members are plain getters and setters, and toString prints every field.
 */
package com.braratro.ondemandonduty.db.entity.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys not listed here are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointPackage implements Serializable {

    /**
     * destination_id is stored as pointId.
     */
    @JsonProperty("destination_id")
    private String pointId;

    @JsonProperty("destination_name")
    private String destinationName;

    /**
     * route_id is stored as orderJobId, the same field name Point and PointProof use.
     */
    @JsonProperty("route_id")
    private String orderJobId;
    /**
     * Held as a float, so decimal amounts are stored in binary floating point and can round.
     */
    @JsonProperty("cost")
    private float cost;
    @JsonProperty("name")
    private String name;
    /**
     * The JSON key id goes into packageId as a string, unlike the int id of Point.
     */
    @JsonProperty("id")
    private String packageId;
    /**
     * number and count are kept as strings exactly as received; nothing here parses them.
     */
    @JsonProperty("number")
    private String number;
    @JsonProperty("count")
    private String count;
    /**
     * selected, acceptedValue and rejectedValue have no JSON name and start as false and 0.
     */
    private boolean selected;

    private int acceptedValue;
    private int rejectedValue;

    public int getAcceptedValue() {
        return acceptedValue;
    }

    public float getCost() {
        return cost;
    }

    public String getCount() {
        return count;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public String getPackageId() {
        return packageId;
    }
    public String getPointId() {
        return pointId;
    }

    public int getRejectedValue() {
        return rejectedValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAcceptedValue(int acceptedValue) {
        this.acceptedValue = acceptedValue;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setRejectedValue(int rejectedValue) {
        this.rejectedValue = rejectedValue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PointPackage{" +
                "pointId='" + pointId + '\'' +
                ", destinationName='" + destinationName + '\'' +
                ", orderJobId='" + orderJobId + '\'' +
                ", cost=" + cost +
                ", name='" + name + '\'' +
                ", packageId='" + packageId + '\'' +
                ", number='" + number + '\'' +
                ", count='" + count + '\'' +
                ", selected=" + selected +
                ", acceptedValue=" + acceptedValue +
                ", rejectedValue=" + rejectedValue +
                '}';
    }
}
