/*
 * Gson model of feature switches read from configuration: flags for profile, battery, driver,
 * error, order and service logging, an int named agedFile and a nested LogCredential. Each
 * @SerializedName maps a snake_case JSON key onto its field. Keys absent from the JSON leave the
 * booleans false, the int 0 and the credential null.
 */
package com.braratro.ondemandonduty.model.config;

import com.google.gson.annotations.SerializedName;

public class Features {

    @SerializedName("profile")
    private boolean profile;

    @SerializedName("battery_log")
    private boolean batteryLog;

    @SerializedName("aged_file")
    private int agedFile;

    @SerializedName("driver_log")
    private boolean driverLog;

    @SerializedName("error_log")
    private boolean errorLog;

    @SerializedName("order_log")
    private boolean orderLog;

    @SerializedName("service_log")
    private boolean serviceLog;

    /**
     * Read from the "log_credential" object, so callers of getLogCredential must allow for null
     * when that key is missing.
     */
    @SerializedName("log_credential")
    private LogCredential logCredential;

    public int getAgedFile() {
        return agedFile;
    }

    public LogCredential getLogCredential() {
        return logCredential;
    }

    public boolean isBatteryLog() {
        return batteryLog;
    }

    public boolean isDriverLog() {
        return driverLog;
    }

    public boolean isErrorLog() {
        return errorLog;
    }

    public boolean isOrderLog() {
        return orderLog;
    }

    public boolean isProfile() {
        return profile;
    }

    public boolean isServiceLog() {
        return serviceLog;
    }

    public void setBatteryLog(boolean batteryLog) {
        this.batteryLog = batteryLog;
    }

    public void setDriverLog(boolean driverLog) {
        this.driverLog = driverLog;
    }

    public void setErrorLog(boolean errorLog) {
        this.errorLog = errorLog;
    }

    public void setLogCredential(LogCredential logCredential) {
        this.logCredential = logCredential;
    }

    public void setOrderLog(boolean orderLog) {
        this.orderLog = orderLog;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    public void setServiceLog(boolean serviceLog) {
        this.serviceLog = serviceLog;
    }
}
