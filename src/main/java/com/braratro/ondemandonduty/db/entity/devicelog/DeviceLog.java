/*
 * Plain mutable record for a device log entry: a row id, a log id, a log state and a send state, a
 * file path, a log date string and a retry count. No method here changes any value by itself, so
 * raising retryCount or moving sendState is left to callers.
 */
package com.braratro.ondemandonduty.db.entity.devicelog;

public class DeviceLog {

    /**
     * A boxed Integer, unlike the other ids, so it stays null until setId runs, while the int
     * fields default to 0.
     */
    private Integer id;
    private int deviceLogId;
    private int logState;
    private int sendState;
    private String deviceLogPath;
    private String dateOfLog;
    private int retryCount;

    public String getDateOfLog() {
        return dateOfLog;
    }

    public int getDeviceLogId() {
        return deviceLogId;
    }

    public String getDeviceLogPath() {
        return deviceLogPath;
    }

    public Integer getId() {
        return id;
    }

    public int getLogState() {
        return logState;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getSendState() {
        return sendState;
    }

    public void setDateOfLog(String dateOfLog) {
        this.dateOfLog = dateOfLog;
    }

    public void setDeviceLogId(int deviceLogId) {
        this.deviceLogId = deviceLogId;
    }

    public void setDeviceLogPath(String deviceLogPath) {
        this.deviceLogPath = deviceLogPath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogState(int logState) {
        this.logState = logState;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
