/*
 * Declares DeviceLog storage: saving one or many logs, reading all, picking one log by log state
 * and type or by done and sync state, several updates of done and failure status, and deleting
 * every record.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.devicelog.DeviceLog;

import java.util.List;

public interface DeviceLogDao {
    /******** Device Log table ********/
    void save(DeviceLog deviceLog);

    void saveAll(List<DeviceLog> deviceLogs);

    List<DeviceLog> getAll();

    DeviceLog getDeviceLogByLogState(int logState, String logType);

    DeviceLog getDeviceLog(int logState, String logType);

    DeviceLog getDoneDeviceLog(int doneStatus, int syncState);

    void updateDoneStatus(int doneStatus, int failureStatus);

    void updateDoneStatus(Integer id, int doneStatus, int failureStatus);

    void update(int doneStatus,int failureStatus, int failureWorkerId);

    void updateFailureDeviceLog(Integer workerId);

    void deleteAll();
}
