/*
 * An abstract Room database type that declares one accessor for each DAO, 30 in all. Every table's
 * reads and writes go through these methods. The concrete subclass builds each DAO on top of this
 * database; for example, AlertsDao_Impl and BasicSetupDao_Impl each take the RoomDatabase in their
 * constructors. Each accessor returns a DAO whose writes open their own transactions, so callers
 * do not need to begin one themselves for a single call.
 */
package com.braratro.ondemandonduty.db;

import androidx.room.RoomDatabase;

import com.braratro.ondemandonduty.db.dao.AlertsDao;
import com.braratro.ondemandonduty.db.dao.AppConfigDao;
import com.braratro.ondemandonduty.db.dao.BasicSetupDao;
import com.braratro.ondemandonduty.db.dao.BatteryMetricDao;
import com.braratro.ondemandonduty.db.dao.BeaconDao;
import com.braratro.ondemandonduty.db.dao.BillDao;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao;
import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.db.dao.OrderPointDao;
import com.braratro.ondemandonduty.db.dao.OrderProofDao;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;
import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao;
import com.braratro.ondemandonduty.db.dao.PointPackageDao;
import com.braratro.ondemandonduty.db.dao.PointProofDao;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;
import com.braratro.ondemandonduty.db.dao.ReadyPickDao;
import com.braratro.ondemandonduty.db.dao.RunningConfigDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;
import com.braratro.ondemandonduty.db.dao.StoreDao;

/**
 * The app's Room database (version 232, file oc_driver_database.db). OCDriverDatabase_Impl holds the schema
 * and hands out one DAO object per type.
 */
public abstract class OCDriverDatabase extends RoomDatabase {

    public abstract ConfigSettingsDao configSettingsDao();

    public abstract PossibleSocketDao possibleSocketDao();

    public abstract BeaconDao beaconDao();

    public abstract DriverSettingsDao driverSettingsDao();

    public abstract OrderStatusDao orderStatusDao();

    /**
     * The method name is singular while the returned type is SettingsDao, so callers must use
     * settingDao().
     */
    public abstract SettingsDao settingDao();

    /**
     * AppConfigDao declares no methods, so the DAO this returns offers nothing to call.
     */
    public abstract AppConfigDao appConfigDao();

    public abstract CheckStatusListDao checkStatusListDao();

    /**
     * This is separate from driverLocationDataDao(), which returns a different DAO type,
     * DriverLocationDataDao.
     */
    public abstract DriverLocationDao driverLocationDao();

    public abstract OrderDao orderDao();

    public abstract OrderPointDao orderPointDao();

    public abstract DriverNotificationDao driverNotificationDao();

    public abstract PointProofDao pointProofDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract CheckStatusActionDao checkStatusActionDao();

    public abstract PointPackageDao pointPackageDao();

    public abstract OfflineItemDao offlineItemDao();

    public abstract OrderProofDao orderProofDao();

    public abstract FirebaseNotificationDao firebaseNotificationDao();

    public abstract StoreDao storeDao();

    public abstract DeviceLogDao deviceLogDao();

    public abstract CancelReasonDao cancelReasonDao();

    /**
     * The method name says billModel, but it returns BillDao.
     */
    public abstract BillDao billModelDao();

    public abstract BatteryMetricDao batteryMetricDao();

    public abstract DriverLocationDataDao driverLocationDataDao();

    /**
     * Returns the DAO for tbl_alerts. Its saveAll replaces any rows that share an id, and
     * updateAlertState changes only the state column of the row matching the id.
     */
    public abstract AlertsDao alertsDao();

    public abstract PaymentNotificationDao paymentNotificationDao();

    public abstract ReadyPickDao readyPickDao();

    public abstract RunningConfigDao runningConfigDao();

    /**
     * Updates through this DAO match a row only when its order job id, point id and status names
     * are all equal to the given values.
     */
    public abstract BasicSetupDao basicSetupDao();
}
