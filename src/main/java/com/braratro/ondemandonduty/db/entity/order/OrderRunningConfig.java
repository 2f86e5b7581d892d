/*
 * Holds one order's timing settings read from JSON and turns them into absolute deadlines in
 * milliseconds. getTargetSOSMiliseconds adds the SOS target to the start time.
 * getTargetPickupMiliseconds adds the arrive and wait targets to the assigned time. Each deadline
 * is computed on its first call and kept in a field that no JSON key fills, so later calls return
 * the kept value.
 */
package com.braratro.ondemandonduty.db.entity.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.common.DateUtils;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped on read instead of making parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderRunningConfig implements Serializable {
    private int id;
    private String orderJobId;
    @JsonProperty("order_running_info")
    private boolean showRunningTime;

    @JsonProperty("sos_start_time")
    private String startTime;
    @JsonProperty("order_assigned_time")
    private String orderAssignedTime;

    // target durations below are in minutes
    @JsonProperty("target_sos")
    private int targetSOS;
    /**
     * Cached SOS deadline, where zero means not yet computed. A deadline that works out to exactly
     * zero is therefore recomputed on every call.
     */
    private long targetSOSMiliseconds;
    @JsonProperty("target_arrive_at_store")
    private int targetArriveAtStore;
    @JsonProperty("target_wait_at_store")
    private int targetWaitAtStore;
    @JsonProperty("target_drive_time")
    private int targetDriveTime;
    private long targetPickupMiliseconds = 0;

    public int getId() {
        return id;
    }

    public String getOrderAssignedTime() {
        return orderAssignedTime;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTargetArriveAtStore() {
        return targetArriveAtStore;
    }

    public int getTargetDriveTime() {
        return targetDriveTime;
    }

    public long getTargetPickupMiliseconds() {
        if (targetPickupMiliseconds == 0){
            long start = DateUtils.toMillis(getOrderAssignedTime());
            // Multiplying by a long literal widens the int first, so large minute counts cannot
            // overflow int.
            long targetArriveAtStoreLong = getTargetArriveAtStore() * 60000L;
            long targetWaitAtStoreLong = getTargetWaitAtStore() * 60000L;
            // Example: with targetArriveAtStore 10 and targetWaitAtStore 5, 600000 + 300000 =
            // 900000 ms are added to the assigned time's millisecond value. Setting the assigned
            // time or the targets after this point does not change what later calls return.
            targetPickupMiliseconds = start + targetArriveAtStoreLong + targetWaitAtStoreLong;
        }
        return targetPickupMiliseconds;
    }

    public int getTargetSOS() {
        return targetSOS;
    }
    public long getTargetSOSMiliseconds(){
        // Cached the same way as the pickup deadline. For example, a target of 30 minutes adds
        // 1800000 ms to the millisecond value of the start time.
        if (targetSOSMiliseconds == 0){
            long start = DateUtils.toMillis(getStartTime());
            targetSOSMiliseconds = start + getTargetSOS() * 60000L;
        }
        return targetSOSMiliseconds;
    }

    public int getTargetWaitAtStore() {
        return targetWaitAtStore;
    }

    public boolean isShowRunningTime() {
        return showRunningTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderAssignedTime(String orderAssignedTime) {
        this.orderAssignedTime = orderAssignedTime;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public void setShowRunningTime(boolean showRunningTime) {
        this.showRunningTime = showRunningTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTargetArriveAtStore(int targetArriveAtStore) {
        this.targetArriveAtStore = targetArriveAtStore;
    }

    public void setTargetDriveTime(int targetDriveTime) {
        this.targetDriveTime = targetDriveTime;
    }

    public void setTargetSOS(int targetSOS) {
        this.targetSOS = targetSOS;
    }

    public void setTargetWaitAtStore(int targetWaitAtStore) {
        this.targetWaitAtStore = targetWaitAtStore;
    }

    /**
     * The cached millisecond deadlines are not included in this text.
     */
    @Override
    public String toString() {
        return "OrderRunningConfig{" +
                "id=" + id +
                ", orderJobId='" + orderJobId + '\'' +
                ", showRunningTime=" + showRunningTime +
                ", startTime='" + startTime + '\'' +
                ", orderAssignedTime='" + orderAssignedTime + '\'' +
                ", targetSOS=" + targetSOS +
                ", targetArriveAtStore=" + targetArriveAtStore +
                ", targetWaitAtStore=" + targetWaitAtStore +
                ", targetDriveTime=" + targetDriveTime +
                '}';
    }
}
