package com.braratro.ondemandonduty.model.reached;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the arrived/reached proxy actions; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReachedResponse {
    @JsonProperty("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
