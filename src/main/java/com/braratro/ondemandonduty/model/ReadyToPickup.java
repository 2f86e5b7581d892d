/*
 * Maps a JSON reply's status, id and type onto fields and ignores other keys; status is a String
 * here, unlike the Integer status in ApiResponse.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReadyToPickup {
    @JsonProperty("status")
    private String status;

    @JsonProperty("id")
    private Integer id;

    /**
     * Has no JSON name in its annotations, unlike status, id and type; it stays null until
     * setOrderJobId runs.
     */
    private String orderJobId;

    /**
     * Boxed Integer, so it is null rather than 0 until setState is called.
     */
    private Integer state;

    @JsonProperty("type")
    private String type;

    public Integer getId() {
        return id;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public Integer getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
