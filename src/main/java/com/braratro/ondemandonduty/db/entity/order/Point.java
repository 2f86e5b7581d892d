/*
 * Describes one stop of an order, mapped from JSON keys such as address, customer, cash and
 * coordinates. It also holds lists of basic setups and proofs that no JSON annotation names.
 * getActiveBasicSetup and getLastBasicSetup each pick one entry from basicSetups.
 * getFilePointProofs and getNotePointProofs filter pointProofs by each proof's name into new
 * lists. The single basicSetup field, filled from basic_setup, is separate from basicSetups, and
 * none of these helpers reads it.
 */
package com.braratro.ondemandonduty.db.entity.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys not mapped here are ignored when reading, so extra fields in the input do not break
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Point implements Serializable {
    private int id;

    /**
     * With no name given, the JSON key is the field name, orderJobId.
     */
    @JsonProperty
    private String orderJobId;

    @JsonProperty("cash_type")
    private String cashType;
    @JsonProperty("cash")
    private String cash;

    private boolean activePoint;
    @JsonProperty("radius")
    private int radius;

    @JsonProperty("delivery_date")
    private String deliveryDate;

    @JsonProperty("customer")
    private String customer;

    @JsonProperty("address")
    private String address;

    @JsonProperty("done_time")
    private String doneTime;

    @JsonProperty("price")
    private String price;

    @JsonProperty("details")
    private String details;

    @JsonProperty("currency")
    private String currency;

    /**
     * Boxed Integer, so an absent or null status stays null instead of becoming 0.
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * Starts empty rather than null, so the helper loops run zero times until a list is set.
     * setBasicSetups stores the given list reference, and a null argument would make those
     * for-each loops throw NullPointerException.
     */
    private List<BasicSetup> basicSetups = new ArrayList<>();
    @JsonProperty("basic_setup")
    private BasicSetup basicSetup;

    @JsonProperty("latitude")
    private String latitude;

    @JsonProperty("longitude")
    private String longitude;

    @JsonProperty("update_date")
    private String updateDate;

    @JsonProperty("no_of_bags")
    private int bagsCounter;

    @JsonProperty("poi_id")
    private String poiId;

    @JsonProperty("store_id")
    private String storeId;

    @JsonProperty("phone_number")
    private String phoneNumber;
    /**
     * A primitive int kept separate from the JSON status field; nothing here copies one into the
     * other.
     */
    private int pointStatus;

    /**
     * Also starts empty; only the two proof filters below read from it.
     */
    private List<PointProof> pointProofs = new ArrayList<>();
    /**
     * Separate from updateDate, which alone is mapped to update_date.
     */
    private String updatedTime;

    // falls back to the first setup when none is marked active
    public BasicSetup getActiveBasicSetup(){
        // Scans in list order and returns the first active setup, so when several are active the
        // earliest one wins.
        for (BasicSetup b : basicSetups){
            if (b.isActiveBasicSetup()){
                return b;
            }
        }
        // With an empty list, this get(0) throws IndexOutOfBoundsException.
        return basicSetups.get(0);
    }
    /**
     * The annotations on getters and setters repeat the field keys, so each JSON key maps to a
     * single property.
     */
    @JsonProperty("address")
    public String getAddress() {
        return address;
    }


    @JsonProperty("no_of_bags")
    public int getBagsCounter() {
        return bagsCounter;
    }

    @JsonProperty("basic_setup")
    public BasicSetup getBasicSetup() {
        return basicSetup;
    }

    public List<BasicSetup> getBasicSetups() {
        return basicSetups;
    }

    @JsonProperty("cash")
    public String getCash() {
        return cash;
    }

    @JsonProperty("cash_type")
    public String getCashType() {
        return cashType;
    }


    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("customer")
    public String getCustomer() {
        return customer;
    }


    @JsonProperty("delivery_date")
    public String getDeliveryDate() {
        return deliveryDate;
    }

    @JsonProperty("details")
    public String getDetails() {
        return details;
    }

    public String getDoneTime() {
        return doneTime;
    }

    /**
     * Builds a new list of the proofs named PICTURE or SIGN, in their stored order, and leaves the
     * stored list unchanged. A proof with a null name makes equals throw NullPointerException.
     */
    public List<PointProof> getFilePointProofs(){
        List<PointProof> proofs = new ArrayList<>();
        for (PointProof p : pointProofs){
            if (p.getName().equals("PICTURE") || p.getName().equals("SIGN")){
                proofs.add(p);
            }
        }
        return proofs;
    }

    public int getId() {
        return id;
    }

    /**
     * Walks the whole list and keeps each element in turn, so it returns the last setup. On an
     * empty list it returns null, whereas getActiveBasicSetup throws.
     */
    public BasicSetup getLastBasicSetup(){
        BasicSetup basicSetup = null;
        for (BasicSetup b : basicSetups){
            basicSetup = b;
        }
        return basicSetup;
    }
    @JsonProperty("latitude")
    public String getLatitude() {
        return latitude;
    }

    @JsonProperty("longitude")
    public String getLongitude() {
        return longitude;
    }

    /**
     * Same filter as getFilePointProofs but for NOTE. A proof with any other name appears in
     * neither list.
     */
    public List<PointProof> getNotePointProofs(){
        List<PointProof> proofs = new ArrayList<>();
        for (PointProof p : pointProofs){
            if (p.getName().equals("NOTE")){
                proofs.add(p);
            }
        }
        return proofs;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("poi_id")
    public String getPoiId() {
        return poiId;
    }

    public List<PointProof> getPointProofs() {
        return pointProofs;
    }

    public int getPointStatus() {
        return pointStatus;
    }

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }
    public int getRadius() {
        return radius;
    }

    @JsonProperty("status")
    public Integer getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("update_date")
    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public boolean isActivePoint() {
        return activePoint;
    }

    public void setActivePoint(boolean activePoint) {
        this.activePoint = activePoint;
    }

    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    @JsonProperty("no_of_bags")
    public void setBagsCounter(int bagsCounter) {
        this.bagsCounter = bagsCounter;
    }

    @JsonProperty("basic_setup")
    public void setBasicSetup(BasicSetup basicSetup) {
        this.basicSetup = basicSetup;
    }

    public void setBasicSetups(List<BasicSetup> basicSetups) {
        this.basicSetups = basicSetups;
    }

    @JsonProperty("cash")
    public void setCash(String cash) {
        this.cash = cash;
    }

    @JsonProperty("cash_type")
    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("customer")
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    @JsonProperty("delivery_date")
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    @JsonProperty("details")
    public void setDetails(String details) {
        this.details = details;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("latitude")
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("longitude")
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    @JsonProperty("phone_number")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("poi_id")
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPointProofs(List<PointProof> pointProofs) {
        this.pointProofs = pointProofs;
    }

    public void setPointStatus(int pointStatus) {
        this.pointStatus = pointStatus;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @JsonProperty("update_date")
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

}
