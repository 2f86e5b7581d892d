/*
 * Holds one battery reading as a plain mutable record: an int id, date and time kept as two
 * separate strings, a percent and an int charge state. Nothing here checks or converts values, so
 * a percent outside 0 to 100 passes through unchanged.
 */
package com.braratro.ondemandonduty.db.entity.battery;

public class BatteryModel {
    private int id;
    private String date;
    private String time;
    private int percent;
    private int chargeState;

    public int getChargeState() {
        return chargeState;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getPercent() {
        return percent;
    }

    public String getTime() {
        return time;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
