/*
 * Jackson reads the reply to a GPS event post: key "response" goes to message and "status" to an
 * int. Any other keys are ignored.
 */
package com.braratro.ondemandonduty.model.gpsevent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationEventResponse {
    @JsonProperty("response")
    private String message;
    @JsonProperty("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
