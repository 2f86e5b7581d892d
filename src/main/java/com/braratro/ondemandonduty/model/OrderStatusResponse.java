/*
 * Reads a status from JSON into an Integer, which stays null when the key is absent, and carries
 * two long values exposed as process start and completed times.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderStatusResponse {
    @JsonProperty("status")
    private Integer status;

    /**
     * Neither long has a JSON name of its own, and both stay 0 until set; their accessors use a
     * Process prefix that the fields lack.
     */
    private long startTime;
    private long completedTime;

    public long getProcessCompletedTime() {
        return completedTime;
    }

    public long getProcessStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProcessCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }

    public void setProcessStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
