package com.braratro.ondemandonduty.model;

/**
 * List row for one ready-made SMS text the driver can send. It never reports TYPE_HEADER.
 */
public class SmsItem extends ListItem {

    private String message;

    public SmsItem() {
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
