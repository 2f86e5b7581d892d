/*
 * Jackson-mapped state for a basic setup entry tied to a point and an order job: a status code, an
 * active flag, a seen flag, and status names, order and timestamps kept as strings. Unknown keys
 * are ignored. Only isSeen, statusNames, statusOrder and statusTimestamps use snake_case JSON
 * keys; the other fields map under their Java property names.
 */
package com.braratro.ondemandonduty.db.entity.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicSetup implements Serializable {

    private int id;
    @JsonProperty
    private String pointId;
    private String orderJobId;
    private int basicSetupStatus;
    private boolean activeBasicSetup;

    /**
     * The field and both of its accessors name is_seen, so reading and writing both use that key.
     */
    @JsonProperty("is_seen")
    private boolean isSeen;

    @JsonProperty("status_names")
    private String statusNames;

    @JsonProperty("status_order")
    private String statusOrder;

    /**
     * Only the field carries statuses_timestamps; the unannotated getter and setter match the
     * field by the implied name statusTimestamps.
     */
    @JsonProperty("statuses_timestamps")
    private String statusTimestamps;

    /**
     * A raw int code; nothing here checks its range.
     */
    public int getBasicSetupStatus() {
        return basicSetupStatus;
    }

    public int getId() {
        return id;
    }

    @JsonProperty("is_seen")
    public boolean getIsSeen() {
        return isSeen;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public String getPointId() {
        return pointId;
    }

    @JsonProperty("status_names")
    public String getStatusNames() {
        return statusNames;
    }

    @JsonProperty("status_order")
    public String getStatusOrder() {
        return statusOrder;
    }

    public String getStatusTimestamps() {
        return statusTimestamps;
    }

    /**
     * The is-prefixed boolean getter gives the JSON key activeBasicSetup.
     */
    public boolean isActiveBasicSetup() {
        return activeBasicSetup;
    }

    public void setActiveBasicSetup(boolean activeBasicSetup) {
        this.activeBasicSetup = activeBasicSetup;
    }

    public void setBasicSetupStatus(int basicSetupStatus) {
        this.basicSetupStatus = basicSetupStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The parameter is named seen, but the setter writes the isSeen field.
     */
    @JsonProperty("is_seen")
    public void setIsSeen(boolean seen) {
        isSeen = seen;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    @JsonProperty("status_names")
    public void setStatusNames(String statusNames) {
        this.statusNames = statusNames;
    }

    @JsonProperty("status_order")
    public void setStatusOrder(String statusOrder) {
        this.statusOrder = statusOrder;
    }

    public void setStatusTimestamps(String statusTimestamps) {
        this.statusTimestamps = statusTimestamps;
    }
}
