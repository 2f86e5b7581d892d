/*
 * Records per-day device log entries and trims battery metrics as soon as the repository is built.
 * recordDeviceLog keys an entry by log id plus today's date string, inserting it the first time
 * that pair is seen and updating it after that.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.BatteryMetricDao;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao;
import com.braratro.ondemandonduty.db.entity.devicelog.DeviceLog;

import app.common.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceLogRepository {
    public final DeviceLogDao deviceLogDao;
    public final BatteryMetricDao batteryMetricDao;


    public DeviceLogRepository(DeviceLogDao deviceLogDao,
                               BatteryMetricDao batteryMetricDao) {
        this.deviceLogDao = deviceLogDao;
        this.batteryMetricDao = batteryMetricDao;
        // Cleanup runs on every construction by passing DateUtils.getCleanupThreshold() to
        // deleteAll, so creating the repository writes to the database.
        batteryMetricDao.deleteAll(DateUtils.getCleanupThreshold());
    }

    public void recordDeviceLog(int deviceLogId, int recordId, String deviceLogPath) {
        // The lookup key and the stored dateOfLog both use the dd-MM-yyyy pattern in the default
        // locale; changing one without the other would stop saved rows from matching and add a new
        // row on each call.
        String dateOfLog = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        DeviceLog deviceLog = deviceLogDao.getDeviceLog(deviceLogId, dateOfLog);
        // First entry for this id today: saved with logState 1 and sendState 0, and the record
        // identified by recordId then gets done status 2.
        if (deviceLog == null) {
            deviceLog = new DeviceLog();
            deviceLog.setDeviceLogId(deviceLogId);
            deviceLog.setDeviceLogPath(deviceLogPath);
            deviceLog.setDateOfLog(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
            deviceLog.setLogState(1);
            deviceLog.setSendState(0);
            deviceLogDao.save(deviceLog);
            deviceLogDao.updateDoneStatus(recordId, 2);
        } else {
            // An existing entry is set back to state 1 and send state 0; recordId and
            // deviceLogPath play no part on this path.
            deviceLogDao.update(deviceLog.getDeviceLogId(), 1, 0);
        }
    }
}
