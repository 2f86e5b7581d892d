package com.braratro.ondemandonduty.model.gpsevent;

import e3.p;
import e3.x_2;

@p(ignoreUnknown = true)
public class LocationEventResponse {
    /**
     * The field is named message but annotated "response". Renaming one does not rename the other.
     */
    @x_2("response")
    private String message;
    @x_2("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
