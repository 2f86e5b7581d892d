/*
 * Models a notification shown to a driver: a type label, a message, a timestamp, a seen flag, a
 * numeric id and an optional display order id. The constructors cover different sources of data:
 * three take the date as text and convert it with DateUtils.parseDate, and two take a Date
 * directly. There is no no-argument constructor, so every instance comes from one of these.
 */
package com.braratro.ondemandonduty.db.entity.notification;

import app.common.DateUtils;

import java.util.Date;

public class DriverNotification {

    private String type;
    private int id;
    private String message;
    private Date date;
    private boolean seen;
    private String displayOrderId;

    /**
     * Creates an unseen notification; id stays 0 and displayOrderId stays null until their setters
     * are called.
     */
    public DriverNotification(String type, String message, Date date) {
        this.type = type;
        this.message = message;
        this.date = date;
        this.seen = false;
    }

    public Date getDate() {
        return date;
    }

    public String getDisplayOrderId() {
        return displayOrderId;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDisplayOrderId(String displayOrderId) {
        this.displayOrderId = displayOrderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The date text goes through DateUtils.parseDate, so the accepted format and the result on bad
     * input are decided there.
     */
    public DriverNotification(String type, String message, String date, boolean seen) {
        this.type = type;
        this.message = message;
        this.date = DateUtils.parseDate(date);
        this.seen = seen;
    }

    public DriverNotification(String type, String message, Date date, String displayOrderId, boolean seen) {
        this.type = type;
        this.message = message;
        this.date = date;
        this.displayOrderId = displayOrderId;
        this.seen = seen;
    }

    public DriverNotification(String type, int id, String message, String date, boolean seen) {
        this.type = type;
        this.id = id;
        this.message = message;
        this.date = DateUtils.parseDate(date);
        this.seen = seen;
    }

    /**
     * Same as the previous constructor plus displayOrderId; here seen comes before displayOrderId,
     * the reverse of the Date-based constructor, so callers must watch the argument order.
     */
    public DriverNotification(String type, int id, String message, String date, boolean seen, String displayOrderId) {
        this.type = type;
        this.id = id;
        this.message = message;
        this.date = DateUtils.parseDate(date);
        this.seen = seen;
        this.displayOrderId = displayOrderId;
    }
}
