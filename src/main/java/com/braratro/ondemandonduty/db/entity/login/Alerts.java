/*
 * Describes one alert as id, type, hour and state; the class only stores and returns these values.
 */
package com.braratro.ondemandonduty.db.entity.login;

/**
 * A shift alert (tbl_alerts).
 */
public class Alerts {
    private String id;
    private String type;
    /**
     * hour is kept as text, not as a time type, so this class neither parses nor checks its
     * format.
     */
    private String hour;
    /**
     * state is a primitive int and reads 0 until setState is called.
     */
    private int state;

    public Alerts() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
