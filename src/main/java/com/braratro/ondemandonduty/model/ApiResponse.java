/*
 * Carries only the numeric status from a JSON reply; ignoreUnknown makes Jackson drop every other
 * key, and an absent status leaves the Integer null rather than 0.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponse {
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("status")
    public Integer getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }
}
