package com.braratro.ondemandonduty.model.acknowledge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to the driver's accept/reject of an offered order. reason carries the server's text,
 * e.g. when the order was already assigned to someone else.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcknowledgeConfirmationData {
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("reason")
    private String reason;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "AcknowledgeConfirmationData{status=" + status + ", reason='" + reason + "'}";
    }
}
