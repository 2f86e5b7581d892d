/*
 * Builds and manages the on-device SQLite schema behind OCDriverDatabase, made of thirty entity
 * tables plus room_master_table. createOpenHelper hands Room a delegate that creates, drops, opens
 * and checks those tables. It also records an identity hash, so a later open can tell whether the
 * file matches this schema. onOpen stores the live connection and starts the invalidation tracker,
 * whose table list comes from createInvalidationTracker. Each DAO getter lazily builds one
 * implementation bound to this database and caches it in a volatile field, and clearAllTables
 * empties every table in one transaction. The same thirty table names recur in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table change
 * has to be made in all five.
 */
package com.braratro.ondemandonduty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.braratro.ondemandonduty.db.dao.AlertsDao;
import com.braratro.ondemandonduty.db.dao.AlertsDao_Impl;
import com.braratro.ondemandonduty.db.dao.AppConfigDao;
import com.braratro.ondemandonduty.db.dao.AppConfigDao_Impl;
import com.braratro.ondemandonduty.db.dao.BasicSetupDao;
import com.braratro.ondemandonduty.db.dao.BasicSetupDao_Impl;
import com.braratro.ondemandonduty.db.dao.BatteryMetricDao;
import com.braratro.ondemandonduty.db.dao.BatteryMetricDao_Impl;
import com.braratro.ondemandonduty.db.dao.BeaconDao;
import com.braratro.ondemandonduty.db.dao.BeaconDao_Impl;
import com.braratro.ondemandonduty.db.dao.BillDao;
import com.braratro.ondemandonduty.db.dao.BillDao_Impl;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao_Impl;
import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.dao.ChatMessageDao_Impl;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao_Impl;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao_Impl;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao_Impl;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao_Impl;
import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDao_Impl;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao_Impl;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao_Impl;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao_Impl;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao_Impl;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao_Impl;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.db.dao.OrderDao_Impl;
import com.braratro.ondemandonduty.db.dao.OrderPointDao;
import com.braratro.ondemandonduty.db.dao.OrderPointDao_Impl;
import com.braratro.ondemandonduty.db.dao.OrderProofDao;
import com.braratro.ondemandonduty.db.dao.OrderProofDao_Impl;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao_Impl;
import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao;
import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao_Impl;
import com.braratro.ondemandonduty.db.dao.PointPackageDao;
import com.braratro.ondemandonduty.db.dao.PointPackageDao_Impl;
import com.braratro.ondemandonduty.db.dao.PointProofDao;
import com.braratro.ondemandonduty.db.dao.PointProofDao_Impl;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao_Impl;
import com.braratro.ondemandonduty.db.dao.ReadyPickDao;
import com.braratro.ondemandonduty.db.dao.ReadyPickDao_Impl;
import com.braratro.ondemandonduty.db.dao.RunningConfigDao;
import com.braratro.ondemandonduty.db.dao.RunningConfigDao_Impl;
import com.braratro.ondemandonduty.db.dao.SettingsDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao_Impl;
import com.braratro.ondemandonduty.db.dao.StoreDao;
import com.braratro.ondemandonduty.db.dao.StoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * Concrete database behind OCDriverDatabase. Every SQL statement it runs comes in two copies: one
 * goes through SQLiteInstrumentation when the handle is an android.database.sqlite.SQLiteDatabase,
 * and the other runs directly on the SupportSQLiteDatabase. Both copies hold the same text, so an
 * edited statement has to be changed in both strings or the two paths will build different
 * schemas.
 */
@Instrumented
public final class OCDriverDatabase_Impl extends OCDriverDatabase {
  /**
   * Cache for configSettingsDao(). It is volatile so that a thread reading it without the lock
   * sees a fully built object. It is null until the first call and nothing in this class resets
   * it.
   */
  private volatile ConfigSettingsDao _configSettingsDao;

  /**
   * Cache for possibleSocketDao(). It stays null until first requested, then holds one
   * PossibleSocketDao_Impl for the life of this database object.
   */
  private volatile PossibleSocketDao _possibleSocketDao;

  /**
   * Cache behind beaconDao(). It is written only inside the synchronized block of that getter.
   */
  private volatile BeaconDao _beaconDao;

  /**
   * Cache behind driverSettingsDao(). It is filled at most once per database instance.
   */
  private volatile DriverSettingsDao _driverSettingsDao;

  /**
   * Lazily filled by orderStatusDao(). It is read without a lock on every later call.
   */
  private volatile OrderStatusDao _orderStatusDao;

  /**
   * Filled by settingDao(), whose method name differs from this field and its type name.
   */
  private volatile SettingsDao _settingsDao;

  /**
   * Cache for appConfigDao(). It is null until that getter first runs.
   */
  private volatile AppConfigDao _appConfigDao;

  /**
   * Holds the single CheckStatusListDao_Impl once checkStatusListDao() has been called.
   */
  private volatile CheckStatusListDao _checkStatusListDao;

  /**
   * Cache for driverLocationDao(), set once under the database lock.
   */
  private volatile DriverLocationDao _driverLocationDao;

  /**
   * Cache for orderDao(). It is set once and then returned unchanged.
   */
  private volatile OrderDao _orderDao;

  /**
   * Cache for orderPointDao(), created on first use.
   */
  private volatile OrderPointDao _orderPointDao;

  /**
   * Cache for driverNotificationDao(), created on first use.
   */
  private volatile DriverNotificationDao _driverNotificationDao;

  /**
   * Cache for pointProofDao(). It is volatile like every DAO cache here.
   */
  private volatile PointProofDao _pointProofDao;

  /**
   * Cache for chatMessageDao(), filled under the lock on this database.
   */
  private volatile ChatMessageDao _chatMessageDao;

  /**
   * Cache for checkStatusActionDao(), null until first requested.
   */
  private volatile CheckStatusActionDao _checkStatusActionDao;

  /**
   * Cache for pointPackageDao(), built once per database object.
   */
  private volatile PointPackageDao _pointPackageDao;

  /**
   * Cache for offlineItemDao(), built once per database object.
   */
  private volatile OfflineItemDao _offlineItemDao;

  /**
   * Cache for orderProofDao(), written only inside its getter's synchronized block.
   */
  private volatile OrderProofDao _orderProofDao;

  /**
   * Cache for firebaseNotificationDao(), set on first call.
   */
  private volatile FirebaseNotificationDao _firebaseNotificationDao;

  /**
   * Cache for storeDao(), set on first call.
   */
  private volatile StoreDao _storeDao;

  /**
   * Cache for deviceLogDao(). It is volatile for the lock-free read path.
   */
  private volatile DeviceLogDao _deviceLogDao;

  /**
   * Cache for cancelReasonDao(), created lazily.
   */
  private volatile CancelReasonDao _cancelReasonDao;

  /**
   * Filled by billModelDao(), whose method name differs from this field's name.
   */
  private volatile BillDao _billDao;

  /**
   * Cache for batteryMetricDao(), created lazily.
   */
  private volatile BatteryMetricDao _batteryMetricDao;

  /**
   * Cache for driverLocationDataDao(), created lazily.
   */
  private volatile DriverLocationDataDao _driverLocationDataDao;

  /**
   * Cache for alertsDao(), set once and never cleared by this class.
   */
  private volatile AlertsDao _alertsDao;

  /**
   * Cache for paymentNotificationDao(), set once and never cleared by this class.
   */
  private volatile PaymentNotificationDao _paymentNotificationDao;

  /**
   * Cache for readyPickDao(), built on first request.
   */
  private volatile ReadyPickDao _readyPickDao;

  /**
   * Cache for runningConfigDao(), built on first request.
   */
  private volatile RunningConfigDao _runningConfigDao;

  /**
   * Cache for basicSetupDao(), the last DAO getter in this class.
   */
  private volatile BasicSetupDao _basicSetupDao;

  /**
   * Room calls this while setting the database up. It wraps the delegate below in a
   * RoomOpenHelper, which drives the create, migrate, validate and open steps. That RoomOpenHelper
   * becomes the callback of the SupportSQLiteOpenHelper built by the configured factory, so every
   * lifecycle event of the file ends up in one of the delegate methods.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 232 is the schema version the delegate reports. The open helper compares it with the version
    // stored in the file to choose between creating, upgrading or downgrading. The two strings at
    // the end of this call are the identity hash and a legacy hash, which RoomOpenHelper checks
    // against room_master_table on open; a mismatch with both is an error.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(232) {
      // RoomOpenHelper calls this for a brand-new file, and again right after dropAllTables during
      // a destructive rebuild. It creates the thirty entity tables first, then room_master_table,
      // then stamps the identity hash. No statement declares a foreign key, so the order among
      // entity tables carries no dependency.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // When the handle is an android.database.sqlite.SQLiteDatabase, the statement goes through
        // SQLiteInstrumentation.execSQL; otherwise it goes through the handle's own execSQL. Both
        // branches carry the same SQL, so a column change must reach both copies and the matching
        // TableInfo block in onValidateSchema, or validation will report this table. IF NOT EXISTS
        // lets the statement run against a file that already has the table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_config_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip` TEXT, `fileAddress` TEXT, `geoServerAddress` TEXT, `proxyAddress` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_config_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip` TEXT, `fileAddress` TEXT, `geoServerAddress` TEXT, `proxyAddress` TEXT)");
        }
        // Only id is NOT NULL here. clientPort is a nullable INTEGER, so a row may hold a clientIp
        // with no port, and onValidateSchema expects notNull false for both clientIp and
        // clientPort.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_possible_socket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientIp` TEXT, `clientPort` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_possible_socket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientIp` TEXT, `clientPort` INTEGER)");
        }
        // All four columns after id have TEXT affinity, including major and minor. A number
        // written into them is stored as text, so an ORDER BY on major places '10' before '9'.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_beacon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT, `uuid` TEXT, `major` TEXT, `minor` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_beacon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT, `uuid` TEXT, `major` TEXT, `minor` TEXT)");
        }
        // Twelve columns, with only id NOT NULL. status, isFree and isShiftMessage are nullable
        // INTEGER columns, so an absent flag is stored as NULL rather than 0. A WHERE clause
        // testing = 0 does not match such a row, because NULL compared with 0 is not true.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_login_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER, `clientName` TEXT, `licenceType` TEXT, `isFree` INTEGER, `accessToken` TEXT, `username` TEXT, `imsi` TEXT, `isShiftMessage` INTEGER, `teamsList` TEXT, `firstShiftStartTime` TEXT, `lastCashOutTime` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_login_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER, `clientName` TEXT, `licenceType` TEXT, `isFree` INTEGER, `accessToken` TEXT, `username` TEXT, `imsi` TEXT, `isShiftMessage` INTEGER, `teamsList` TEXT, `firstShiftStartTime` TEXT, `lastCashOutTime` TEXT)");
        }
        // name, value, color and active are all nullable; value and active are INTEGER and color
        // is TEXT. The only key is the autoincrement id, so the schema lets two rows share the
        // same name or value.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER, `color` TEXT, `active` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER, `color` TEXT, `active` INTEGER)");
        }
        // Eleven columns keyed by an autoincrement id; scan and breaks are nullable INTEGER. No
        // column carries UNIQUE, so the schema allows several rows with the same driverId or
        // username.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_driver_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workType` TEXT, `scan` INTEGER, `breaks` INTEGER, `username` TEXT, `imsi` TEXT, `driverId` TEXT, `driverEmployeeId` TEXT, `driverName` TEXT, `driverTimezone` TEXT, `driverClientId` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_driver_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workType` TEXT, `scan` INTEGER, `breaks` INTEGER, `username` TEXT, `imsi` TEXT, `driverId` TEXT, `driverEmployeeId` TEXT, `driverName` TEXT, `driverTimezone` TEXT, `driverClientId` TEXT)");
        }
        // Both name and value are nullable TEXT, and name has no UNIQUE constraint, so two rows
        // may share a name. Which of them a lookup returns depends on the query that reads it, not
        // on this table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` TEXT)");
        }
        // Keyed by checkStatusId TEXT NOT NULL with no AUTOINCREMENT, so every insert must supply
        // the id, and a second row with the same id violates the primary key. The column desc is
        // an SQL keyword and is only accepted because every column name is quoted in backticks.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_check_status` (`checkStatusId` TEXT NOT NULL, `shortName` TEXT, `fullName` TEXT, `iconName` TEXT, `desc` TEXT, `clientId` TEXT, `parentId` TEXT, `needConfirm` INTEGER, `needNote` INTEGER, `ignoreParent` INTEGER, `isActive` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`checkStatusId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_check_status` (`checkStatusId` TEXT NOT NULL, `shortName` TEXT, `fullName` TEXT, `iconName` TEXT, `desc` TEXT, `clientId` TEXT, `parentId` TEXT, `needConfirm` INTEGER, `needNote` INTEGER, `ignoreParent` INTEGER, `isActive` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`checkStatusId`))");
        }
        // latitude, longitude, speed and altitude are REAL NOT NULL, and status and isMocked are
        // INTEGER NOT NULL, so an insert missing any of them fails with a NOT NULL constraint
        // error. timeStamp and accuracy are TEXT here, unlike tbl_latest_driver_location, where
        // they are INTEGER and REAL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_driver_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timeStamp` TEXT, `accuracy` TEXT, `status` INTEGER NOT NULL, `imsi` TEXT, `clientId` TEXT, `driverId` TEXT, `altitude` REAL NOT NULL, `isMocked` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_driver_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timeStamp` TEXT, `accuracy` TEXT, `status` INTEGER NOT NULL, `imsi` TEXT, `clientId` TEXT, `driverId` TEXT, `altitude` REAL NOT NULL, `isMocked` INTEGER NOT NULL)");
        }
        // The widest table, with 59 columns, keyed by an autoincrement id. externalId, orderJobId
        // and orderNumber are plain nullable TEXT without UNIQUE, so none of them stops
        // duplicates. Flag and amount columns such as isCod, price and collectibleAmount are NOT
        // NULL, while createdAt, orderPerDay and showScanner may be NULL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderAction` TEXT, `customStatus` TEXT, `customer` TEXT, `dateAdd` TEXT, `description` TEXT, `destinationName` TEXT, `distance` TEXT, `externalId` TEXT, `isCod` INTEGER NOT NULL, `isPhoto` INTEGER NOT NULL, `isReturnItems` INTEGER NOT NULL, `isSign` INTEGER NOT NULL, `latitudeDestination` TEXT, `latitudeSource` TEXT, `longitudeDestination` TEXT, `longitudeSource` TEXT, `orderPerDay` INTEGER, `pamentType` TEXT, `price` REAL NOT NULL, `showScanner` INTEGER, `sourceName` TEXT, `status` TEXT, `clientId` TEXT, `orderType` TEXT, `isPhotoOnPickup` INTEGER NOT NULL, `additionalInformation` TEXT, `distanceShow` TEXT, `plannedKMS` TEXT, `actualKMS` TEXT, `timezone` TEXT, `packageID` TEXT, `whatsAppTemplate` TEXT, `statusName` TEXT, `orderJobId` TEXT, `processStartTime` INTEGER NOT NULL, `processCompletedTime` INTEGER NOT NULL, `priority` TEXT, `seen` INTEGER NOT NULL, `estimateAlarm` INTEGER NOT NULL, `createdAt` INTEGER, `collectibleAmount` REAL NOT NULL, `collectedAmount` TEXT, `country` TEXT, `locationEvent` INTEGER NOT NULL, `showProofDocument` INTEGER NOT NULL, `source` TEXT, `transportType` TEXT, `storeArrivalPin` TEXT, `isSignatureFile` INTEGER NOT NULL, `ccod_partners` TEXT, `isEzetapOn` INTEGER NOT NULL, `allowChangePaymentMethod` INTEGER NOT NULL, `compliancePickupOn` INTEGER NOT NULL, `complianceDeliveryOn` INTEGER NOT NULL, `arrivedForPickupCheck` TEXT, `arrivedForPickupRadius` INTEGER NOT NULL, `orderNumber` TEXT, `isDeviceIdCollect` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderAction` TEXT, `customStatus` TEXT, `customer` TEXT, `dateAdd` TEXT, `description` TEXT, `destinationName` TEXT, `distance` TEXT, `externalId` TEXT, `isCod` INTEGER NOT NULL, `isPhoto` INTEGER NOT NULL, `isReturnItems` INTEGER NOT NULL, `isSign` INTEGER NOT NULL, `latitudeDestination` TEXT, `latitudeSource` TEXT, `longitudeDestination` TEXT, `longitudeSource` TEXT, `orderPerDay` INTEGER, `pamentType` TEXT, `price` REAL NOT NULL, `showScanner` INTEGER, `sourceName` TEXT, `status` TEXT, `clientId` TEXT, `orderType` TEXT, `isPhotoOnPickup` INTEGER NOT NULL, `additionalInformation` TEXT, `distanceShow` TEXT, `plannedKMS` TEXT, `actualKMS` TEXT, `timezone` TEXT, `packageID` TEXT, `whatsAppTemplate` TEXT, `statusName` TEXT, `orderJobId` TEXT, `processStartTime` INTEGER NOT NULL, `processCompletedTime` INTEGER NOT NULL, `priority` TEXT, `seen` INTEGER NOT NULL, `estimateAlarm` INTEGER NOT NULL, `createdAt` INTEGER, `collectibleAmount` REAL NOT NULL, `collectedAmount` TEXT, `country` TEXT, `locationEvent` INTEGER NOT NULL, `showProofDocument` INTEGER NOT NULL, `source` TEXT, `transportType` TEXT, `storeArrivalPin` TEXT, `isSignatureFile` INTEGER NOT NULL, `ccod_partners` TEXT, `isEzetapOn` INTEGER NOT NULL, `allowChangePaymentMethod` INTEGER NOT NULL, `compliancePickupOn` INTEGER NOT NULL, `complianceDeliveryOn` INTEGER NOT NULL, `arrivedForPickupCheck` TEXT, `arrivedForPickupRadius` INTEGER NOT NULL, `orderNumber` TEXT, `isDeviceIdCollect` INTEGER NOT NULL)");
        }
        // Twenty-three columns. latitude and longitude are TEXT here, so they come back from a
        // cursor as strings, unlike the REAL coordinates of tbl_driver_location. radius,
        // bagsCounter, activePoint and pointStatus are INTEGER NOT NULL, and status is a nullable
        // INTEGER.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `cash` TEXT, `cashType` TEXT, `currency` TEXT, `customer` TEXT, `deliveryDate` TEXT, `details` TEXT, `latitude` TEXT, `longitude` TEXT, `phoneNumber` TEXT, `poiId` TEXT, `price` TEXT, `doneTime` TEXT, `status` INTEGER, `updateDate` TEXT, `storeId` TEXT, `radius` INTEGER NOT NULL, `bagsCounter` INTEGER NOT NULL, `orderJobId` TEXT, `activePoint` INTEGER NOT NULL, `pointStatus` INTEGER NOT NULL, `updatedTime` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `cash` TEXT, `cashType` TEXT, `currency` TEXT, `customer` TEXT, `deliveryDate` TEXT, `details` TEXT, `latitude` TEXT, `longitude` TEXT, `phoneNumber` TEXT, `poiId` TEXT, `price` TEXT, `doneTime` TEXT, `status` INTEGER, `updateDate` TEXT, `storeId` TEXT, `radius` INTEGER NOT NULL, `bagsCounter` INTEGER NOT NULL, `orderJobId` TEXT, `activePoint` INTEGER NOT NULL, `pointStatus` INTEGER NOT NULL, `updatedTime` TEXT)");
        }
        // pointId and orderJobId are plain TEXT with no REFERENCES clause. Deleting a row in
        // tbl_order_point or tbl_order_detail therefore does not cascade to the rows here. isSeen,
        // activeBasicSetup and basicSetupStatus are INTEGER NOT NULL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_point_basic_step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSeen` INTEGER NOT NULL, `statusNames` TEXT, `statusOrder` TEXT, `statusTimestamps` TEXT, `pointId` TEXT, `orderJobId` TEXT, `activeBasicSetup` INTEGER NOT NULL, `basicSetupStatus` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_point_basic_step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSeen` INTEGER NOT NULL, `statusNames` TEXT, `statusOrder` TEXT, `statusTimestamps` TEXT, `pointId` TEXT, `orderJobId` TEXT, `activeBasicSetup` INTEGER NOT NULL, `basicSetupStatus` INTEGER NOT NULL)");
        }
        // date is a nullable INTEGER while seen is INTEGER NOT NULL. As an integer, date orders
        // numerically, whereas a TEXT column would compare character by character.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_driver_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `message` TEXT, `displayOrderId` TEXT, `seen` INTEGER NOT NULL, `date` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_driver_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `message` TEXT, `displayOrderId` TEXT, `seen` INTEGER NOT NULL, `date` INTEGER)");
        }
        // sendState and retryCount are INTEGER NOT NULL, so every inserted row has to set both.
        // latitude and longitude are TEXT, as in tbl_order_point, and localPath is only a TEXT
        // value; the table has no BLOB column.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_point_proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `pointId` TEXT, `name` TEXT, `displayTime` TEXT, `collectedTime` TEXT, `localPath` TEXT, `sendState` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `typeOfProof` TEXT, `retryCount` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_point_proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `pointId` TEXT, `name` TEXT, `displayTime` TEXT, `collectedTime` TEXT, `localPath` TEXT, `sendState` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `typeOfProof` TEXT, `retryCount` INTEGER NOT NULL)");
        }
        // seen, seenInChatView and removedNotifyView are INTEGER NOT NULL, and composedDate is
        // TEXT. Ordering by composedDate is a string comparison, which follows time order only if
        // every value uses the same fixed-width layout.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `orderId` TEXT, `composedDate` TEXT, `sender` TEXT, `userId` TEXT, `chatId` TEXT, `seen` INTEGER NOT NULL, `seenInChatView` INTEGER NOT NULL, `removedNotifyView` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `orderId` TEXT, `composedDate` TEXT, `sender` TEXT, `userId` TEXT, `chatId` TEXT, `seen` INTEGER NOT NULL, `seenInChatView` INTEGER NOT NULL, `removedNotifyView` INTEGER NOT NULL)");
        }
        // Four columns. checkStatusId is nullable TEXT with no REFERENCES, so an action row may
        // name an id that is absent from tbl_order_check_status. collected is INTEGER NOT NULL.
        // action is also an SQLite keyword, so the backtick quoting matters here too.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_check_status_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT, `checkStatusId` TEXT, `collected` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_check_status_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT, `checkStatusId` TEXT, `collected` INTEGER NOT NULL)");
        }
        // Keyed by packageId TEXT NOT NULL, the sixth column. The PRIMARY KEY clause at the end of
        // the statement, not the column's position, makes it the key. Inserting a second row with
        // an existing packageId collides on that key. cost is REAL NOT NULL, and the three flag
        // columns are INTEGER NOT NULL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_point_package` (`pointId` TEXT, `destinationName` TEXT, `orderJobId` TEXT, `cost` REAL NOT NULL, `name` TEXT, `packageId` TEXT NOT NULL, `number` TEXT, `count` TEXT, `selected` INTEGER NOT NULL, `acceptedValue` INTEGER NOT NULL, `rejectedValue` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_point_package` (`pointId` TEXT, `destinationName` TEXT, `orderJobId` TEXT, `cost` REAL NOT NULL, `name` TEXT, `packageId` TEXT NOT NULL, `number` TEXT, `count` TEXT, `selected` INTEGER NOT NULL, `acceptedValue` INTEGER NOT NULL, `rejectedValue` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        }
        // apiType and apiName are INTEGER NOT NULL, while request, url and externalId are nullable
        // TEXT. With AUTOINCREMENT each new id is larger than every id used before, so ordering by
        // id gives insertion order.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_offline_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `url` TEXT, `apiType` INTEGER NOT NULL, `apiName` INTEGER NOT NULL, `externalId` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_offline_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `url` TEXT, `apiType` INTEGER NOT NULL, `apiName` INTEGER NOT NULL, `externalId` TEXT)");
        }
        // finished is INTEGER NOT NULL, while type and previewPath are nullable TEXT. orderJobId
        // carries no UNIQUE constraint, so one orderJobId can appear on several rows.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order_proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `type` TEXT, `finished` INTEGER NOT NULL, `previewPath` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_order_proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `type` TEXT, `finished` INTEGER NOT NULL, `previewPath` TEXT)");
        }
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so onValidateSchema expects
        // notNull false for it. SQLite still assigns a fresh id when NULL is inserted, because an
        // INTEGER PRIMARY KEY is the rowid. order_id and client_id use underscores, unlike most
        // names in this schema, and queries must spell them that way.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_firebase_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `chatMessage` TEXT, `client_id` TEXT, `source` INTEGER NOT NULL, `status` TEXT, `type` TEXT, `timestamp` TEXT, `imsi` TEXT, `messageState` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_firebase_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `chatMessage` TEXT, `client_id` TEXT, `source` INTEGER NOT NULL, `status` TEXT, `type` TEXT, `timestamp` TEXT, `imsi` TEXT, `messageState` INTEGER NOT NULL)");
        }
        // As in tbl_order_point, latitude and longitude are TEXT and radius is INTEGER NOT NULL;
        // locationEvent is INTEGER NOT NULL as well. storeId is nullable and not unique, so the
        // same storeId may appear in several rows.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_assigned_stores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` TEXT, `latitude` TEXT, `longitude` TEXT, `radius` INTEGER NOT NULL, `locationEvent` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_assigned_stores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` TEXT, `latitude` TEXT, `longitude` TEXT, `radius` INTEGER NOT NULL, `locationEvent` INTEGER NOT NULL)");
        }
        // As in tbl_firebase_notification, id has no NOT NULL and is validated with notNull false.
        // deviceLogId is a separate INTEGER NOT NULL column, so rows carry two numeric
        // identifiers, but only id is the key.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_device_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceLogId` INTEGER NOT NULL, `deviceLogPath` TEXT, `logState` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `dateOfLog` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_device_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceLogId` INTEGER NOT NULL, `deviceLogPath` TEXT, `logState` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `dateOfLog` TEXT)");
        }
        // Every column here is NOT NULL, as in tbl_latest_driver_location: name, clientId, type
        // and updatedAt are TEXT NOT NULL and selected is INTEGER NOT NULL. An insert that leaves
        // any of them null is rejected by SQLite.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_cancel_reasons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `clientId` TEXT NOT NULL, `type` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `selected` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_cancel_reasons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `clientId` TEXT NOT NULL, `type` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `selected` INTEGER NOT NULL)");
        }
        // amount is REAL NOT NULL, while type, image and currency are nullable TEXT. REAL holds a
        // binary floating-point value, so summing 0.1 and 0.2 in SQL yields 0.30000000000000004
        // rather than exactly 0.3.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_bill_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `amount` REAL NOT NULL, `image` TEXT, `currency` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_bill_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `amount` REAL NOT NULL, `image` TEXT, `currency` TEXT)");
        }
        // percent and chargeState are INTEGER NOT NULL. date and time are two separate TEXT
        // columns, so ordering readings across days needs both columns in the ORDER BY.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_battery_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `percent` INTEGER NOT NULL, `chargeState` INTEGER NOT NULL, `date` TEXT, `time` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_battery_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `percent` INTEGER NOT NULL, `chargeState` INTEGER NOT NULL, `date` TEXT, `time` TEXT)");
        }
        // There is no id column: timeStamp INTEGER NOT NULL is the primary key. Two rows with the
        // same timeStamp therefore collide on the key, and the table holds at most one row per
        // timestamp value. With no AUTOINCREMENT, sqlite_sequence keeps no counter for this table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_latest_driver_location` (`altitude` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timeStamp` INTEGER NOT NULL, `accuracy` REAL NOT NULL, PRIMARY KEY(`timeStamp`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_latest_driver_location` (`altitude` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timeStamp` INTEGER NOT NULL, `accuracy` REAL NOT NULL, PRIMARY KEY(`timeStamp`))");
        }
        // Keyed by an id of TEXT NOT NULL that the inserting code must supply; hour is TEXT and
        // state is INTEGER NOT NULL. Because the key is text, '9' and '09' are two distinct keys.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_alerts` (`id` TEXT NOT NULL, `type` TEXT, `hour` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_alerts` (`id` TEXT NOT NULL, `type` TEXT, `hour` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        // Nine columns, where notificationState is the only NOT NULL column besides id. orderId,
        // orderNumber and the payment request identifiers are nullable TEXT without UNIQUE, so the
        // schema permits several rows for one order.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_payment_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `orderNumber` TEXT, `orderCardPaymentConfig` TEXT, `paymentRequestID` TEXT, `paymentRequestDeviceID` TEXT, `paymentPartnerType` TEXT, `notificationState` INTEGER NOT NULL, `createdTime` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_payment_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `orderNumber` TEXT, `orderCardPaymentConfig` TEXT, `paymentRequestID` TEXT, `paymentRequestDeviceID` TEXT, `paymentPartnerType` TEXT, `notificationState` INTEGER NOT NULL, `createdTime` TEXT)");
        }
        // id has no NOT NULL and state is a nullable INTEGER, so both are validated with notNull
        // false. SQLite still fills id when NULL is inserted, because it is the rowid alias.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ready_to_pick` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` TEXT, `type` TEXT, `orderJobId` TEXT, `state` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_ready_to_pick` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` TEXT, `type` TEXT, `orderJobId` TEXT, `state` INTEGER)");
        }
        // showRunningTime and the four target columns are INTEGER NOT NULL, while startTime and
        // orderAssignedTime are TEXT. The targets compare numerically, but the two times compare
        // only as strings.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_running_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `showRunningTime` INTEGER NOT NULL, `startTime` TEXT, `orderAssignedTime` TEXT, `targetSOS` INTEGER NOT NULL, `targetArriveAtStore` INTEGER NOT NULL, `targetWaitAtStore` INTEGER NOT NULL, `targetDriveTime` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tbl_running_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderJobId` TEXT, `showRunningTime` INTEGER NOT NULL, `startTime` TEXT, `orderAssignedTime` TEXT, `targetSOS` INTEGER NOT NULL, `targetArriveAtStore` INTEGER NOT NULL, `targetWaitAtStore` INTEGER NOT NULL, `targetDriveTime` INTEGER NOT NULL)");
        }
        // room_master_table holds the identity hash that RoomOpenHelper reads on each open. It is
        // created after every entity table, and dropAllTables never drops it, so a destructive
        // rebuild keeps the table and only overwrites its row.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // The fixed id means repeated runs overwrite the same row instead of adding a new one. The
        // quoted hash must equal the first string passed to the RoomOpenHelper constructor below.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '264c31febfd455008b6eb26ce7d52918')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '264c31febfd455008b6eb26ce7d52918')");
        }
      }

      // Drops the thirty entity tables in the order they are created; IF EXISTS lets it run on a
      // file where some of them were never made. RoomOpenHelper calls this during a destructive
      // rebuild and follows it with createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Same instrumented or direct split as in createAllTables. Dropping an AUTOINCREMENT table
        // also removes its sqlite_sequence entry, so ids in the recreated table start again from
        // 1.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_config_setting`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_config_setting`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_possible_socket`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_possible_socket`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_beacon`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_beacon`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_login_response`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_login_response`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_status`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_status`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_driver_status`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_driver_status`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_app_config`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_app_config`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_check_status`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_check_status`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_driver_location`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_driver_location`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_detail`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_detail`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_point`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_point`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_point_basic_step`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_point_basic_step`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_driver_notification`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_driver_notification`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_point_proof`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_point_proof`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_chat_message`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_chat_message`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_check_status_action`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_check_status_action`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_point_package`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_point_package`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_offline_item`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_offline_item`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_order_proof`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_order_proof`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_firebase_notification`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_firebase_notification`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_assigned_stores`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_assigned_stores`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_device_log`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_device_log`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_cancel_reasons`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_cancel_reasons`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_bill_model`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_bill_model`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_battery_model`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_battery_model`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_latest_driver_location`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_latest_driver_location`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_alerts`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_alerts`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_payment_notification`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_payment_notification`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_ready_to_pick`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_ready_to_pick`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `tbl_running_time`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tbl_running_time`");
        }
        // After the drops, each registered callback is passed through Objects.requireNonNull. That
        // throws NullPointerException for a null entry and otherwise leaves the callback as it is.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables on a new file. Its only work is the same null check over
      // mCallbacks, so a null entry ends creation with NullPointerException.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      // Runs on every successful open, after RoomOpenHelper has checked the identity hash against
      // room_master_table.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the database object already refers to this connection
        // when the invalidation tracker and the callbacks below use it.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. It needs the open connection, which is why it follows the
        // assignment above.
        internalInitInvalidationTracker(_db);
        // Unlike onCreate, this loop calls onOpen on each registered callback, in list order,
        // passing the open connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper before any migration step runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers so that a migration can alter tables without them
        // firing. None of the CREATE statements here makes an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: the schema has no FTS tables or views whose support objects would need
      // recreating after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table, in the same order as createAllTables, with the description that
      // TableInfo.read builds from _db for that table name. The first mismatch returns false with a
      // message of the form "table(class).\n Expected:\n...\n Found:\n...". Later tables are not
      // checked, so one report names a single table even when several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Worked reading of the TableInfo.Column arguments: ("id", "INTEGER", true, 1, null, 1). The third
        // argument mirrors NOT NULL in the CREATE statement: true here, false for the id of
        // tbl_firebase_notification, which has no NOT NULL. The fourth argument is 1 only on the
        // key column and 0 on every other column. The HashMap size 5 equals the column count and
        // only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsTblConfigSetting = new HashMap<String, TableInfo.Column>(5);
        // The key column id is the only entry with key position 1 in this table; every other
        // column of tbl_config_setting is nullable TEXT.
        _columnsTblConfigSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblConfigSetting.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsTblConfigSetting.put("fileAddress", new TableInfo.Column("fileAddress", "TEXT", false, 0, null, 1));
        _columnsTblConfigSetting.put("geoServerAddress", new TableInfo.Column("geoServerAddress", "TEXT", false, 0, null, 1));
        _columnsTblConfigSetting.put("proxyAddress", new TableInfo.Column("proxyAddress", "TEXT", false, 0, null, 1));
        // An empty foreign-key set is expected because no CREATE statement has a REFERENCES
        // clause. TableInfo.read reads the real keys from the file, so a table that had gained a
        // foreign key would fail here.
        final HashSet _foreignKeysTblConfigSetting = new HashSet(0);
        // An empty index set is expected because the schema issues no CREATE INDEX. An index
        // created by hand in the file would make this comparison fail.
        final HashSet<TableInfo.Index> _indicesTblConfigSetting = new HashSet<TableInfo.Index>(0);
        // The expected description is built under the exact table name used in CREATE; a different
        // spelling here would be compared with a table that does not exist.
        final TableInfo _infoTblConfigSetting = new TableInfo("tbl_config_setting", _columnsTblConfigSetting, _foreignKeysTblConfigSetting, _indicesTblConfigSetting);
        // TableInfo.read queries SQLite's own metadata for the live file, so the check reflects
        // what is really on disk. A table that is missing reads back with no columns and fails the
        // comparison.
        final TableInfo _existingTblConfigSetting = TableInfo.read(_db, "tbl_config_setting");
        // equals compares the two descriptions as whole tables, column by column through the maps,
        // so the order in which columns were put above plays no part.
        if (!_infoTblConfigSetting.equals(_existingTblConfigSetting)) {
          // The class name after the table name is only text in the message; nothing at run time
          // checks it.
          return new RoomOpenHelper.ValidationResult(false, "tbl_config_setting(com.braratro.ondemandonduty.db.entity.config.ConfigSetting).\n"
                  + " Expected:\n" + _infoTblConfigSetting + "\n"
                  + " Found:\n" + _existingTblConfigSetting);
        }
        // tbl_possible_socket has three columns, and only id is notNull and keyed. clientPort is
        // checked as INTEGER with notNull false, matching its nullable declaration.
        final HashMap<String, TableInfo.Column> _columnsTblPossibleSocket = new HashMap<String, TableInfo.Column>(3);
        _columnsTblPossibleSocket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblPossibleSocket.put("clientIp", new TableInfo.Column("clientIp", "TEXT", false, 0, null, 1));
        _columnsTblPossibleSocket.put("clientPort", new TableInfo.Column("clientPort", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblPossibleSocket = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblPossibleSocket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPossibleSocket = new TableInfo("tbl_possible_socket", _columnsTblPossibleSocket, _foreignKeysTblPossibleSocket, _indicesTblPossibleSocket);
        final TableInfo _existingTblPossibleSocket = TableInfo.read(_db, "tbl_possible_socket");
        if (!_infoTblPossibleSocket.equals(_existingTblPossibleSocket)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_possible_socket(com.braratro.ondemandonduty.db.entity.config.PossibleSocket).\n"
                  + " Expected:\n" + _infoTblPossibleSocket + "\n"
                  + " Found:\n" + _existingTblPossibleSocket);
        }
        // tbl_beacon has five columns, four of them nullable TEXT. A file that declared major or
        // minor as INTEGER would fail the type check for this table.
        final HashMap<String, TableInfo.Column> _columnsTblBeacon = new HashMap<String, TableInfo.Column>(5);
        _columnsTblBeacon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblBeacon.put("beaconId", new TableInfo.Column("beaconId", "TEXT", false, 0, null, 1));
        _columnsTblBeacon.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsTblBeacon.put("major", new TableInfo.Column("major", "TEXT", false, 0, null, 1));
        _columnsTblBeacon.put("minor", new TableInfo.Column("minor", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblBeacon = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblBeacon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblBeacon = new TableInfo("tbl_beacon", _columnsTblBeacon, _foreignKeysTblBeacon, _indicesTblBeacon);
        final TableInfo _existingTblBeacon = TableInfo.read(_db, "tbl_beacon");
        if (!_infoTblBeacon.equals(_existingTblBeacon)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_beacon(com.braratro.ondemandonduty.db.entity.login.Beacon).\n"
                  + " Expected:\n" + _infoTblBeacon + "\n"
                  + " Found:\n" + _existingTblBeacon);
        }
        // tbl_login_response has twelve columns. Every column except id is expected with notNull
        // false, including the three INTEGER flags status, isFree and isShiftMessage.
        final HashMap<String, TableInfo.Column> _columnsTblLoginResponse = new HashMap<String, TableInfo.Column>(12);
        _columnsTblLoginResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblLoginResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTblLoginResponse.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("licenceType", new TableInfo.Column("licenceType", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, 1));
        _columnsTblLoginResponse.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("imsi", new TableInfo.Column("imsi", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("isShiftMessage", new TableInfo.Column("isShiftMessage", "INTEGER", false, 0, null, 1));
        _columnsTblLoginResponse.put("teamsList", new TableInfo.Column("teamsList", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("firstShiftStartTime", new TableInfo.Column("firstShiftStartTime", "TEXT", false, 0, null, 1));
        _columnsTblLoginResponse.put("lastCashOutTime", new TableInfo.Column("lastCashOutTime", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblLoginResponse = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblLoginResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLoginResponse = new TableInfo("tbl_login_response", _columnsTblLoginResponse, _foreignKeysTblLoginResponse, _indicesTblLoginResponse);
        final TableInfo _existingTblLoginResponse = TableInfo.read(_db, "tbl_login_response");
        if (!_infoTblLoginResponse.equals(_existingTblLoginResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_login_response(com.braratro.ondemandonduty.db.entity.login.LoginResponse).\n"
                  + " Expected:\n" + _infoTblLoginResponse + "\n"
                  + " Found:\n" + _existingTblLoginResponse);
        }
        // tbl_order_status has five columns: value and active are checked as INTEGER, and name and
        // color as TEXT, all nullable.
        final HashMap<String, TableInfo.Column> _columnsTblOrderStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsTblOrderStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTblOrderStatus.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, 1));
        _columnsTblOrderStatus.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsTblOrderStatus.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblOrderStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderStatus = new TableInfo("tbl_order_status", _columnsTblOrderStatus, _foreignKeysTblOrderStatus, _indicesTblOrderStatus);
        final TableInfo _existingTblOrderStatus = TableInfo.read(_db, "tbl_order_status");
        if (!_infoTblOrderStatus.equals(_existingTblOrderStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_status(com.braratro.ondemandonduty.db.entity.login.OrderStatusList).\n"
                  + " Expected:\n" + _infoTblOrderStatus + "\n"
                  + " Found:\n" + _existingTblOrderStatus);
        }
        // tbl_driver_status has eleven columns, all nullable except id. scan and breaks are the
        // only INTEGER columns besides the key.
        final HashMap<String, TableInfo.Column> _columnsTblDriverStatus = new HashMap<String, TableInfo.Column>(11);
        _columnsTblDriverStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblDriverStatus.put("workType", new TableInfo.Column("workType", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("scan", new TableInfo.Column("scan", "INTEGER", false, 0, null, 1));
        _columnsTblDriverStatus.put("breaks", new TableInfo.Column("breaks", "INTEGER", false, 0, null, 1));
        _columnsTblDriverStatus.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("imsi", new TableInfo.Column("imsi", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("driverId", new TableInfo.Column("driverId", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("driverEmployeeId", new TableInfo.Column("driverEmployeeId", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("driverTimezone", new TableInfo.Column("driverTimezone", "TEXT", false, 0, null, 1));
        _columnsTblDriverStatus.put("driverClientId", new TableInfo.Column("driverClientId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblDriverStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblDriverStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDriverStatus = new TableInfo("tbl_driver_status", _columnsTblDriverStatus, _foreignKeysTblDriverStatus, _indicesTblDriverStatus);
        final TableInfo _existingTblDriverStatus = TableInfo.read(_db, "tbl_driver_status");
        if (!_infoTblDriverStatus.equals(_existingTblDriverStatus)) {
          // The message pairs tbl_driver_status with the Settings class, so a failure report
          // naming Settings refers to this table.
          return new RoomOpenHelper.ValidationResult(false, "tbl_driver_status(com.braratro.ondemandonduty.db.entity.login.Settings).\n"
                  + " Expected:\n" + _infoTblDriverStatus + "\n"
                  + " Found:\n" + _existingTblDriverStatus);
        }
        // tbl_app_config has three columns: the key and two nullable TEXT fields.
        final HashMap<String, TableInfo.Column> _columnsTblAppConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsTblAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblAppConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTblAppConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblAppConfig = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAppConfig = new TableInfo("tbl_app_config", _columnsTblAppConfig, _foreignKeysTblAppConfig, _indicesTblAppConfig);
        final TableInfo _existingTblAppConfig = TableInfo.read(_db, "tbl_app_config");
        if (!_infoTblAppConfig.equals(_existingTblAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_app_config(com.braratro.ondemandonduty.db.entity.AppConfig).\n"
                  + " Expected:\n" + _infoTblAppConfig + "\n"
                  + " Found:\n" + _existingTblAppConfig);
        }
        // tbl_order_check_status has thirteen columns. Four of them are INTEGER (needConfirm,
        // needNote, ignoreParent, isActive), and createdAt and updatedAt are TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblOrderCheckStatus = new HashMap<String, TableInfo.Column>(13);
        // checkStatusId is the key, at position 1, with notNull true and type TEXT; this table has
        // no integer id.
        _columnsTblOrderCheckStatus.put("checkStatusId", new TableInfo.Column("checkStatusId", "TEXT", true, 1, null, 1));
        _columnsTblOrderCheckStatus.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("needConfirm", new TableInfo.Column("needConfirm", "INTEGER", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("needNote", new TableInfo.Column("needNote", "INTEGER", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("ignoreParent", new TableInfo.Column("ignoreParent", "INTEGER", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatus.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOrderCheckStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderCheckStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderCheckStatus = new TableInfo("tbl_order_check_status", _columnsTblOrderCheckStatus, _foreignKeysTblOrderCheckStatus, _indicesTblOrderCheckStatus);
        final TableInfo _existingTblOrderCheckStatus = TableInfo.read(_db, "tbl_order_check_status");
        if (!_infoTblOrderCheckStatus.equals(_existingTblOrderCheckStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_check_status(com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList).\n"
                  + " Expected:\n" + _infoTblOrderCheckStatus + "\n"
                  + " Found:\n" + _existingTblOrderCheckStatus);
        }
        // tbl_driver_location has twelve columns, seven of them notNull: id, the four REAL columns
        // latitude, longitude, speed and altitude, plus status and isMocked.
        final HashMap<String, TableInfo.Column> _columnsTblDriverLocation = new HashMap<String, TableInfo.Column>(12);
        _columnsTblDriverLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblDriverLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTblDriverLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTblDriverLocation.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        // timeStamp and accuracy are expected as TEXT here; declaring them numeric in the file
        // would fail this table, even though tbl_latest_driver_location uses numeric types for the
        // same names.
        _columnsTblDriverLocation.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsTblDriverLocation.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, 1));
        _columnsTblDriverLocation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTblDriverLocation.put("imsi", new TableInfo.Column("imsi", "TEXT", false, 0, null, 1));
        _columnsTblDriverLocation.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
        _columnsTblDriverLocation.put("driverId", new TableInfo.Column("driverId", "TEXT", false, 0, null, 1));
        _columnsTblDriverLocation.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
        _columnsTblDriverLocation.put("isMocked", new TableInfo.Column("isMocked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblDriverLocation = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblDriverLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDriverLocation = new TableInfo("tbl_driver_location", _columnsTblDriverLocation, _foreignKeysTblDriverLocation, _indicesTblDriverLocation);
        final TableInfo _existingTblDriverLocation = TableInfo.read(_db, "tbl_driver_location");
        if (!_infoTblDriverLocation.equals(_existingTblDriverLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_driver_location(com.braratro.ondemandonduty.db.entity.location.DriverLocation).\n"
                  + " Expected:\n" + _infoTblDriverLocation + "\n"
                  + " Found:\n" + _existingTblDriverLocation);
        }
        // tbl_order_detail has fifty-nine columns, matching the map size. A column added to the
        // CREATE text without a put here, or the reverse, makes this table fail validation.
        final HashMap<String, TableInfo.Column> _columnsTblOrderDetail = new HashMap<String, TableInfo.Column>(59);
        _columnsTblOrderDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderDetail.put("orderAction", new TableInfo.Column("orderAction", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("customStatus", new TableInfo.Column("customStatus", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("dateAdd", new TableInfo.Column("dateAdd", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("destinationName", new TableInfo.Column("destinationName", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("isCod", new TableInfo.Column("isCod", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("isPhoto", new TableInfo.Column("isPhoto", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("isReturnItems", new TableInfo.Column("isReturnItems", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("isSign", new TableInfo.Column("isSign", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("latitudeDestination", new TableInfo.Column("latitudeDestination", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("latitudeSource", new TableInfo.Column("latitudeSource", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("longitudeDestination", new TableInfo.Column("longitudeDestination", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("longitudeSource", new TableInfo.Column("longitudeSource", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("orderPerDay", new TableInfo.Column("orderPerDay", "INTEGER", false, 0, null, 1));
        // pamentType must match the CREATE column name character for character; renaming it on one
        // side only makes this table fail validation.
        _columnsTblOrderDetail.put("pamentType", new TableInfo.Column("pamentType", "TEXT", false, 0, null, 1));
        // price is expected as REAL and notNull, matching REAL NOT NULL in the CREATE text;
        // tbl_order_point stores its own price as nullable TEXT.
        _columnsTblOrderDetail.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsTblOrderDetail.put("showScanner", new TableInfo.Column("showScanner", "INTEGER", false, 0, null, 1));
        _columnsTblOrderDetail.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("isPhotoOnPickup", new TableInfo.Column("isPhotoOnPickup", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("additionalInformation", new TableInfo.Column("additionalInformation", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("distanceShow", new TableInfo.Column("distanceShow", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("plannedKMS", new TableInfo.Column("plannedKMS", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("actualKMS", new TableInfo.Column("actualKMS", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("packageID", new TableInfo.Column("packageID", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("whatsAppTemplate", new TableInfo.Column("whatsAppTemplate", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("processStartTime", new TableInfo.Column("processStartTime", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("processCompletedTime", new TableInfo.Column("processCompletedTime", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("estimateAlarm", new TableInfo.Column("estimateAlarm", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsTblOrderDetail.put("collectibleAmount", new TableInfo.Column("collectibleAmount", "REAL", true, 0, null, 1));
        _columnsTblOrderDetail.put("collectedAmount", new TableInfo.Column("collectedAmount", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("locationEvent", new TableInfo.Column("locationEvent", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("showProofDocument", new TableInfo.Column("showProofDocument", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("transportType", new TableInfo.Column("transportType", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("storeArrivalPin", new TableInfo.Column("storeArrivalPin", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("isSignatureFile", new TableInfo.Column("isSignatureFile", "INTEGER", true, 0, null, 1));
        // ccod_partners keeps its underscore in both places, unlike the camelCase names around it.
        _columnsTblOrderDetail.put("ccod_partners", new TableInfo.Column("ccod_partners", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("isEzetapOn", new TableInfo.Column("isEzetapOn", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("allowChangePaymentMethod", new TableInfo.Column("allowChangePaymentMethod", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("compliancePickupOn", new TableInfo.Column("compliancePickupOn", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("complianceDeliveryOn", new TableInfo.Column("complianceDeliveryOn", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("arrivedForPickupCheck", new TableInfo.Column("arrivedForPickupCheck", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("arrivedForPickupRadius", new TableInfo.Column("arrivedForPickupRadius", "INTEGER", true, 0, null, 1));
        _columnsTblOrderDetail.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, 1));
        _columnsTblOrderDetail.put("isDeviceIdCollect", new TableInfo.Column("isDeviceIdCollect", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblOrderDetail = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderDetail = new TableInfo("tbl_order_detail", _columnsTblOrderDetail, _foreignKeysTblOrderDetail, _indicesTblOrderDetail);
        final TableInfo _existingTblOrderDetail = TableInfo.read(_db, "tbl_order_detail");
        if (!_infoTblOrderDetail.equals(_existingTblOrderDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_detail(com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse).\n"
                  + " Expected:\n" + _infoTblOrderDetail + "\n"
                  + " Found:\n" + _existingTblOrderDetail);
        }
        // tbl_order_point has twenty-three columns. radius, bagsCounter, activePoint and
        // pointStatus are the only notNull columns besides id.
        final HashMap<String, TableInfo.Column> _columnsTblOrderPoint = new HashMap<String, TableInfo.Column>(23);
        _columnsTblOrderPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderPoint.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("cash", new TableInfo.Column("cash", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("cashType", new TableInfo.Column("cashType", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("poiId", new TableInfo.Column("poiId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("doneTime", new TableInfo.Column("doneTime", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTblOrderPoint.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPoint.put("bagsCounter", new TableInfo.Column("bagsCounter", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPoint.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPoint.put("activePoint", new TableInfo.Column("activePoint", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPoint.put("pointStatus", new TableInfo.Column("pointStatus", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPoint.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOrderPoint = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderPoint = new TableInfo("tbl_order_point", _columnsTblOrderPoint, _foreignKeysTblOrderPoint, _indicesTblOrderPoint);
        final TableInfo _existingTblOrderPoint = TableInfo.read(_db, "tbl_order_point");
        if (!_infoTblOrderPoint.equals(_existingTblOrderPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_point(com.braratro.ondemandonduty.db.entity.order.Point).\n"
                  + " Expected:\n" + _infoTblOrderPoint + "\n"
                  + " Found:\n" + _existingTblOrderPoint);
        }
        // tbl_order_point_basic_step has nine columns: isSeen, activeBasicSetup and
        // basicSetupStatus are notNull INTEGER, and the rest besides id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblOrderPointBasicStep = new HashMap<String, TableInfo.Column>(9);
        _columnsTblOrderPointBasicStep.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderPointBasicStep.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("statusNames", new TableInfo.Column("statusNames", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("statusOrder", new TableInfo.Column("statusOrder", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("statusTimestamps", new TableInfo.Column("statusTimestamps", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("pointId", new TableInfo.Column("pointId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("activeBasicSetup", new TableInfo.Column("activeBasicSetup", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPointBasicStep.put("basicSetupStatus", new TableInfo.Column("basicSetupStatus", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblOrderPointBasicStep = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderPointBasicStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderPointBasicStep = new TableInfo("tbl_order_point_basic_step", _columnsTblOrderPointBasicStep, _foreignKeysTblOrderPointBasicStep, _indicesTblOrderPointBasicStep);
        final TableInfo _existingTblOrderPointBasicStep = TableInfo.read(_db, "tbl_order_point_basic_step");
        if (!_infoTblOrderPointBasicStep.equals(_existingTblOrderPointBasicStep)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_point_basic_step(com.braratro.ondemandonduty.db.entity.order.BasicSetup).\n"
                  + " Expected:\n" + _infoTblOrderPointBasicStep + "\n"
                  + " Found:\n" + _existingTblOrderPointBasicStep);
        }
        // tbl_driver_notification has six columns. date is INTEGER with notNull false, while seen
        // is notNull.
        final HashMap<String, TableInfo.Column> _columnsTblDriverNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsTblDriverNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblDriverNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblDriverNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsTblDriverNotification.put("displayOrderId", new TableInfo.Column("displayOrderId", "TEXT", false, 0, null, 1));
        _columnsTblDriverNotification.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        _columnsTblDriverNotification.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblDriverNotification = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblDriverNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDriverNotification = new TableInfo("tbl_driver_notification", _columnsTblDriverNotification, _foreignKeysTblDriverNotification, _indicesTblDriverNotification);
        final TableInfo _existingTblDriverNotification = TableInfo.read(_db, "tbl_driver_notification");
        if (!_infoTblDriverNotification.equals(_existingTblDriverNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_driver_notification(com.braratro.ondemandonduty.db.entity.notification.DriverNotification).\n"
                  + " Expected:\n" + _infoTblDriverNotification + "\n"
                  + " Found:\n" + _existingTblDriverNotification);
        }
        // tbl_point_proof has twelve columns. sendState and retryCount are the notNull INTEGER
        // columns besides id.
        final HashMap<String, TableInfo.Column> _columnsTblPointProof = new HashMap<String, TableInfo.Column>(12);
        _columnsTblPointProof.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblPointProof.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("pointId", new TableInfo.Column("pointId", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("displayTime", new TableInfo.Column("displayTime", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("collectedTime", new TableInfo.Column("collectedTime", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, 1));
        _columnsTblPointProof.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("typeOfProof", new TableInfo.Column("typeOfProof", "TEXT", false, 0, null, 1));
        _columnsTblPointProof.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblPointProof = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblPointProof = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPointProof = new TableInfo("tbl_point_proof", _columnsTblPointProof, _foreignKeysTblPointProof, _indicesTblPointProof);
        final TableInfo _existingTblPointProof = TableInfo.read(_db, "tbl_point_proof");
        if (!_infoTblPointProof.equals(_existingTblPointProof)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_point_proof(com.braratro.ondemandonduty.db.entity.order.PointProof).\n"
                  + " Expected:\n" + _infoTblPointProof + "\n"
                  + " Found:\n" + _existingTblPointProof);
        }
        // tbl_chat_message has ten columns. The three view flags are notNull INTEGER, and all six
        // text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTblChatMessage = new HashMap<String, TableInfo.Column>(10);
        _columnsTblChatMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblChatMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("composedDate", new TableInfo.Column("composedDate", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        _columnsTblChatMessage.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        _columnsTblChatMessage.put("seenInChatView", new TableInfo.Column("seenInChatView", "INTEGER", true, 0, null, 1));
        _columnsTblChatMessage.put("removedNotifyView", new TableInfo.Column("removedNotifyView", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblChatMessage = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblChatMessage = new TableInfo("tbl_chat_message", _columnsTblChatMessage, _foreignKeysTblChatMessage, _indicesTblChatMessage);
        final TableInfo _existingTblChatMessage = TableInfo.read(_db, "tbl_chat_message");
        if (!_infoTblChatMessage.equals(_existingTblChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_chat_message(com.braratro.ondemandonduty.db.entity.ChatMessage).\n"
                  + " Expected:\n" + _infoTblChatMessage + "\n"
                  + " Found:\n" + _existingTblChatMessage);
        }
        // tbl_order_check_status_action has four columns; only id and collected are notNull.
        final HashMap<String, TableInfo.Column> _columnsTblOrderCheckStatusAction = new HashMap<String, TableInfo.Column>(4);
        _columnsTblOrderCheckStatusAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderCheckStatusAction.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatusAction.put("checkStatusId", new TableInfo.Column("checkStatusId", "TEXT", false, 0, null, 1));
        _columnsTblOrderCheckStatusAction.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblOrderCheckStatusAction = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderCheckStatusAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderCheckStatusAction = new TableInfo("tbl_order_check_status_action", _columnsTblOrderCheckStatusAction, _foreignKeysTblOrderCheckStatusAction, _indicesTblOrderCheckStatusAction);
        final TableInfo _existingTblOrderCheckStatusAction = TableInfo.read(_db, "tbl_order_check_status_action");
        if (!_infoTblOrderCheckStatusAction.equals(_existingTblOrderCheckStatusAction)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_check_status_action(com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction).\n"
                  + " Expected:\n" + _infoTblOrderCheckStatusAction + "\n"
                  + " Found:\n" + _existingTblOrderCheckStatusAction);
        }
        // tbl_order_point_package has eleven columns and no integer id; the entries begin with
        // pointId, because the key is not the first column.
        final HashMap<String, TableInfo.Column> _columnsTblOrderPointPackage = new HashMap<String, TableInfo.Column>(11);
        _columnsTblOrderPointPackage.put("pointId", new TableInfo.Column("pointId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointPackage.put("destinationName", new TableInfo.Column("destinationName", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointPackage.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointPackage.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, 1));
        _columnsTblOrderPointPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // packageId is the only column with key position 1. Its type is TEXT, so the key of this
        // table is not the rowid.
        _columnsTblOrderPointPackage.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 1, null, 1));
        _columnsTblOrderPointPackage.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointPackage.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, 1));
        _columnsTblOrderPointPackage.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPointPackage.put("acceptedValue", new TableInfo.Column("acceptedValue", "INTEGER", true, 0, null, 1));
        _columnsTblOrderPointPackage.put("rejectedValue", new TableInfo.Column("rejectedValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblOrderPointPackage = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderPointPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderPointPackage = new TableInfo("tbl_order_point_package", _columnsTblOrderPointPackage, _foreignKeysTblOrderPointPackage, _indicesTblOrderPointPackage);
        final TableInfo _existingTblOrderPointPackage = TableInfo.read(_db, "tbl_order_point_package");
        if (!_infoTblOrderPointPackage.equals(_existingTblOrderPointPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_point_package(com.braratro.ondemandonduty.db.entity.order.PointPackage).\n"
                  + " Expected:\n" + _infoTblOrderPointPackage + "\n"
                  + " Found:\n" + _existingTblOrderPointPackage);
        }
        // tbl_offline_item has six columns; apiType and apiName are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblOfflineItem = new HashMap<String, TableInfo.Column>(6);
        _columnsTblOfflineItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOfflineItem.put("request", new TableInfo.Column("request", "TEXT", false, 0, null, 1));
        _columnsTblOfflineItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTblOfflineItem.put("apiType", new TableInfo.Column("apiType", "INTEGER", true, 0, null, 1));
        _columnsTblOfflineItem.put("apiName", new TableInfo.Column("apiName", "INTEGER", true, 0, null, 1));
        _columnsTblOfflineItem.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOfflineItem = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOfflineItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOfflineItem = new TableInfo("tbl_offline_item", _columnsTblOfflineItem, _foreignKeysTblOfflineItem, _indicesTblOfflineItem);
        final TableInfo _existingTblOfflineItem = TableInfo.read(_db, "tbl_offline_item");
        if (!_infoTblOfflineItem.equals(_existingTblOfflineItem)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_offline_item(com.braratro.ondemandonduty.db.entity.offline.OfflineItem).\n"
                  + " Expected:\n" + _infoTblOfflineItem + "\n"
                  + " Found:\n" + _existingTblOfflineItem);
        }
        // tbl_order_proof has five columns; finished is the notNull INTEGER besides id.
        final HashMap<String, TableInfo.Column> _columnsTblOrderProof = new HashMap<String, TableInfo.Column>(5);
        _columnsTblOrderProof.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOrderProof.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblOrderProof.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblOrderProof.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
        _columnsTblOrderProof.put("previewPath", new TableInfo.Column("previewPath", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOrderProof = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblOrderProof = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOrderProof = new TableInfo("tbl_order_proof", _columnsTblOrderProof, _foreignKeysTblOrderProof, _indicesTblOrderProof);
        final TableInfo _existingTblOrderProof = TableInfo.read(_db, "tbl_order_proof");
        if (!_infoTblOrderProof.equals(_existingTblOrderProof)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order_proof(com.braratro.ondemandonduty.db.entity.order.OrderProof).\n"
                  + " Expected:\n" + _infoTblOrderProof + "\n"
                  + " Found:\n" + _existingTblOrderProof);
        }
        // tbl_firebase_notification has ten columns; source and messageState are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblFirebaseNotification = new HashMap<String, TableInfo.Column>(10);
        // notNull false for id matches the CREATE text, which omits NOT NULL. If the file declared
        // id NOT NULL, this column would no longer match.
        _columnsTblFirebaseNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTblFirebaseNotification.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("chatMessage", new TableInfo.Column("chatMessage", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("client_id", new TableInfo.Column("client_id", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsTblFirebaseNotification.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("imsi", new TableInfo.Column("imsi", "TEXT", false, 0, null, 1));
        _columnsTblFirebaseNotification.put("messageState", new TableInfo.Column("messageState", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblFirebaseNotification = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblFirebaseNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFirebaseNotification = new TableInfo("tbl_firebase_notification", _columnsTblFirebaseNotification, _foreignKeysTblFirebaseNotification, _indicesTblFirebaseNotification);
        final TableInfo _existingTblFirebaseNotification = TableInfo.read(_db, "tbl_firebase_notification");
        if (!_infoTblFirebaseNotification.equals(_existingTblFirebaseNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_firebase_notification(com.braratro.ondemandonduty.db.entity.FirebaseNotification).\n"
                  + " Expected:\n" + _infoTblFirebaseNotification + "\n"
                  + " Found:\n" + _existingTblFirebaseNotification);
        }
        // tbl_assigned_stores has six columns; radius and locationEvent are notNull INTEGER, and
        // storeId, latitude and longitude are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblAssignedStores = new HashMap<String, TableInfo.Column>(6);
        _columnsTblAssignedStores.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblAssignedStores.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsTblAssignedStores.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsTblAssignedStores.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsTblAssignedStores.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsTblAssignedStores.put("locationEvent", new TableInfo.Column("locationEvent", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblAssignedStores = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblAssignedStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAssignedStores = new TableInfo("tbl_assigned_stores", _columnsTblAssignedStores, _foreignKeysTblAssignedStores, _indicesTblAssignedStores);
        final TableInfo _existingTblAssignedStores = TableInfo.read(_db, "tbl_assigned_stores");
        if (!_infoTblAssignedStores.equals(_existingTblAssignedStores)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_assigned_stores(com.braratro.ondemandonduty.db.entity.login.StoreModel).\n"
                  + " Expected:\n" + _infoTblAssignedStores + "\n"
                  + " Found:\n" + _existingTblAssignedStores);
        }
        // tbl_device_log has seven columns. deviceLogId, logState, sendState and retryCount are
        // notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblDeviceLog = new HashMap<String, TableInfo.Column>(7);
        // As with tbl_firebase_notification, the key id is expected with notNull false.
        _columnsTblDeviceLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTblDeviceLog.put("deviceLogId", new TableInfo.Column("deviceLogId", "INTEGER", true, 0, null, 1));
        _columnsTblDeviceLog.put("deviceLogPath", new TableInfo.Column("deviceLogPath", "TEXT", false, 0, null, 1));
        _columnsTblDeviceLog.put("logState", new TableInfo.Column("logState", "INTEGER", true, 0, null, 1));
        _columnsTblDeviceLog.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, 1));
        _columnsTblDeviceLog.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
        _columnsTblDeviceLog.put("dateOfLog", new TableInfo.Column("dateOfLog", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblDeviceLog = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblDeviceLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDeviceLog = new TableInfo("tbl_device_log", _columnsTblDeviceLog, _foreignKeysTblDeviceLog, _indicesTblDeviceLog);
        final TableInfo _existingTblDeviceLog = TableInfo.read(_db, "tbl_device_log");
        if (!_infoTblDeviceLog.equals(_existingTblDeviceLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_device_log(com.braratro.ondemandonduty.db.entity.devicelog.DeviceLog).\n"
                  + " Expected:\n" + _infoTblDeviceLog + "\n"
                  + " Found:\n" + _existingTblDeviceLog);
        }
        // tbl_cancel_reasons has six columns, and every one is expected notNull, mirroring the
        // all-NOT NULL CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTblCancelReasons = new HashMap<String, TableInfo.Column>(6);
        _columnsTblCancelReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblCancelReasons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTblCancelReasons.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, 1));
        _columnsTblCancelReasons.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTblCancelReasons.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsTblCancelReasons.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblCancelReasons = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblCancelReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCancelReasons = new TableInfo("tbl_cancel_reasons", _columnsTblCancelReasons, _foreignKeysTblCancelReasons, _indicesTblCancelReasons);
        final TableInfo _existingTblCancelReasons = TableInfo.read(_db, "tbl_cancel_reasons");
        if (!_infoTblCancelReasons.equals(_existingTblCancelReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_cancel_reasons(com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason).\n"
                  + " Expected:\n" + _infoTblCancelReasons + "\n"
                  + " Found:\n" + _existingTblCancelReasons);
        }
        // tbl_bill_model has five columns; amount is REAL and notNull, and the three text columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsTblBillModel = new HashMap<String, TableInfo.Column>(5);
        _columnsTblBillModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblBillModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblBillModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsTblBillModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsTblBillModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblBillModel = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblBillModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblBillModel = new TableInfo("tbl_bill_model", _columnsTblBillModel, _foreignKeysTblBillModel, _indicesTblBillModel);
        final TableInfo _existingTblBillModel = TableInfo.read(_db, "tbl_bill_model");
        if (!_infoTblBillModel.equals(_existingTblBillModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_bill_model(com.braratro.ondemandonduty.db.entity.profile.BillModel).\n"
                  + " Expected:\n" + _infoTblBillModel + "\n"
                  + " Found:\n" + _existingTblBillModel);
        }
        // tbl_battery_model has five columns: percent and chargeState are notNull INTEGER, and
        // date and time are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblBatteryModel = new HashMap<String, TableInfo.Column>(5);
        _columnsTblBatteryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblBatteryModel.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, 1));
        _columnsTblBatteryModel.put("chargeState", new TableInfo.Column("chargeState", "INTEGER", true, 0, null, 1));
        _columnsTblBatteryModel.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsTblBatteryModel.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblBatteryModel = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblBatteryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblBatteryModel = new TableInfo("tbl_battery_model", _columnsTblBatteryModel, _foreignKeysTblBatteryModel, _indicesTblBatteryModel);
        final TableInfo _existingTblBatteryModel = TableInfo.read(_db, "tbl_battery_model");
        if (!_infoTblBatteryModel.equals(_existingTblBatteryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_battery_model(com.braratro.ondemandonduty.db.entity.battery.BatteryModel).\n"
                  + " Expected:\n" + _infoTblBatteryModel + "\n"
                  + " Found:\n" + _existingTblBatteryModel);
        }
        // tbl_latest_driver_location has six columns and no id; all six are expected notNull, and
        // four of them are REAL.
        final HashMap<String, TableInfo.Column> _columnsTblLatestDriverLocation = new HashMap<String, TableInfo.Column>(6);
        _columnsTblLatestDriverLocation.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
        _columnsTblLatestDriverLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTblLatestDriverLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTblLatestDriverLocation.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        // timeStamp carries key position 1 and type INTEGER; it is the only key column in this
        // table.
        _columnsTblLatestDriverLocation.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, 1));
        _columnsTblLatestDriverLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysTblLatestDriverLocation = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblLatestDriverLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLatestDriverLocation = new TableInfo("tbl_latest_driver_location", _columnsTblLatestDriverLocation, _foreignKeysTblLatestDriverLocation, _indicesTblLatestDriverLocation);
        final TableInfo _existingTblLatestDriverLocation = TableInfo.read(_db, "tbl_latest_driver_location");
        if (!_infoTblLatestDriverLocation.equals(_existingTblLatestDriverLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_latest_driver_location(com.braratro.ondemandonduty.db.entity.location.DriverLocationData).\n"
                  + " Expected:\n" + _infoTblLatestDriverLocation + "\n"
                  + " Found:\n" + _existingTblLatestDriverLocation);
        }
        // tbl_alerts has four columns; the key id is TEXT with notNull true.
        final HashMap<String, TableInfo.Column> _columnsTblAlerts = new HashMap<String, TableInfo.Column>(4);
        // A TEXT key at position 1, so this table's key is independent of SQLite's rowid.
        _columnsTblAlerts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTblAlerts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblAlerts.put("hour", new TableInfo.Column("hour", "TEXT", false, 0, null, 1));
        _columnsTblAlerts.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblAlerts = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblAlerts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAlerts = new TableInfo("tbl_alerts", _columnsTblAlerts, _foreignKeysTblAlerts, _indicesTblAlerts);
        final TableInfo _existingTblAlerts = TableInfo.read(_db, "tbl_alerts");
        if (!_infoTblAlerts.equals(_existingTblAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_alerts(com.braratro.ondemandonduty.db.entity.login.Alerts).\n"
                  + " Expected:\n" + _infoTblAlerts + "\n"
                  + " Found:\n" + _existingTblAlerts);
        }
        // tbl_payment_notification has nine columns; notificationState is the notNull INTEGER
        // besides id.
        final HashMap<String, TableInfo.Column> _columnsTblPaymentNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsTblPaymentNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblPaymentNotification.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("orderCardPaymentConfig", new TableInfo.Column("orderCardPaymentConfig", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("paymentRequestID", new TableInfo.Column("paymentRequestID", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("paymentRequestDeviceID", new TableInfo.Column("paymentRequestDeviceID", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("paymentPartnerType", new TableInfo.Column("paymentPartnerType", "TEXT", false, 0, null, 1));
        _columnsTblPaymentNotification.put("notificationState", new TableInfo.Column("notificationState", "INTEGER", true, 0, null, 1));
        _columnsTblPaymentNotification.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblPaymentNotification = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblPaymentNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPaymentNotification = new TableInfo("tbl_payment_notification", _columnsTblPaymentNotification, _foreignKeysTblPaymentNotification, _indicesTblPaymentNotification);
        final TableInfo _existingTblPaymentNotification = TableInfo.read(_db, "tbl_payment_notification");
        if (!_infoTblPaymentNotification.equals(_existingTblPaymentNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_payment_notification(com.braratro.ondemandonduty.db.entity.payment.Notifications).\n"
                  + " Expected:\n" + _infoTblPaymentNotification + "\n"
                  + " Found:\n" + _existingTblPaymentNotification);
        }
        // tbl_ready_to_pick has five columns, and all five, including id, are expected with
        // notNull false.
        final HashMap<String, TableInfo.Column> _columnsTblReadyToPick = new HashMap<String, TableInfo.Column>(5);
        _columnsTblReadyToPick.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTblReadyToPick.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsTblReadyToPick.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTblReadyToPick.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblReadyToPick.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblReadyToPick = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblReadyToPick = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblReadyToPick = new TableInfo("tbl_ready_to_pick", _columnsTblReadyToPick, _foreignKeysTblReadyToPick, _indicesTblReadyToPick);
        final TableInfo _existingTblReadyToPick = TableInfo.read(_db, "tbl_ready_to_pick");
        if (!_infoTblReadyToPick.equals(_existingTblReadyToPick)) {
          // The class named in this message sits in the model package rather than under db.entity,
          // so a report for tbl_ready_to_pick points outside the entity packages.
          return new RoomOpenHelper.ValidationResult(false, "tbl_ready_to_pick(com.braratro.ondemandonduty.model.ReadyToPickup).\n"
                  + " Expected:\n" + _infoTblReadyToPick + "\n"
                  + " Found:\n" + _existingTblReadyToPick);
        }
        // tbl_running_time has nine columns; showRunningTime and the four target columns are
        // notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblRunningTime = new HashMap<String, TableInfo.Column>(9);
        _columnsTblRunningTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblRunningTime.put("orderJobId", new TableInfo.Column("orderJobId", "TEXT", false, 0, null, 1));
        _columnsTblRunningTime.put("showRunningTime", new TableInfo.Column("showRunningTime", "INTEGER", true, 0, null, 1));
        _columnsTblRunningTime.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsTblRunningTime.put("orderAssignedTime", new TableInfo.Column("orderAssignedTime", "TEXT", false, 0, null, 1));
        _columnsTblRunningTime.put("targetSOS", new TableInfo.Column("targetSOS", "INTEGER", true, 0, null, 1));
        _columnsTblRunningTime.put("targetArriveAtStore", new TableInfo.Column("targetArriveAtStore", "INTEGER", true, 0, null, 1));
        _columnsTblRunningTime.put("targetWaitAtStore", new TableInfo.Column("targetWaitAtStore", "INTEGER", true, 0, null, 1));
        _columnsTblRunningTime.put("targetDriveTime", new TableInfo.Column("targetDriveTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblRunningTime = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTblRunningTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRunningTime = new TableInfo("tbl_running_time", _columnsTblRunningTime, _foreignKeysTblRunningTime, _indicesTblRunningTime);
        final TableInfo _existingTblRunningTime = TableInfo.read(_db, "tbl_running_time");
        if (!_infoTblRunningTime.equals(_existingTblRunningTime)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_running_time(com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig).\n"
                  + " Expected:\n" + _infoTblRunningTime + "\n"
                  + " Found:\n" + _existingTblRunningTime);
        }
        // Reached only when all thirty tables matched; the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "264c31febfd455008b6eb26ce7d52918", "f4b82fcf99a7c1d97a735aa82c78e806");
    // context and name come from the configuration Room built for this database. A null name makes
    // the open helper keep the database in memory instead of in a file.
    Context context = config.context;
    String name = config.name;
    // The configuration builder below requires a context, so a null one stops here with
    // IllegalArgumentException before any helper exists.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Only the name and the callback are set. Because the callback is the RoomOpenHelper above,
    // every create, upgrade and open event of the file reaches the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The factory from the configuration decides the concrete helper type. With the framework
    // factory, the file is opened on the first request for a readable or writable handle, not
    // here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Builds the tracker that tells observers when any of these tables change. RoomDatabase asks for
   * it during setup, and onOpen later attaches it to the open connection.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table is an FTS table, so there are no shadow content tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views; a view would appear here with the tables whose
    // changes affect it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names follow the order of createAllTables. A table left out of this list would still
    // answer queries, but its changes would never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_config_setting","tbl_possible_socket","tbl_beacon","tbl_login_response","tbl_order_status","tbl_driver_status","tbl_app_config","tbl_order_check_status","tbl_driver_location","tbl_order_detail","tbl_order_point","tbl_order_point_basic_step","tbl_driver_notification","tbl_point_proof","tbl_chat_message","tbl_order_check_status_action","tbl_order_point_package","tbl_offline_item","tbl_order_proof","tbl_firebase_notification","tbl_assigned_stores","tbl_device_log","tbl_cancel_reasons","tbl_bill_model","tbl_battery_model","tbl_latest_driver_location","tbl_alerts","tbl_payment_notification","tbl_ready_to_pick","tbl_running_time");
  }

  /**
   * Deletes every row from the thirty entity tables but keeps the tables and room_master_table, so
   * the schema and its identity hash survive and the next open needs no rebuild.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the database was built to allow
    // main-thread queries, because the deletes, checkpoint and VACUUM below can take long on a
    // large file.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction starts, so the same connection serves
    // the deletes and the checkpoint and VACUUM in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // try/finally makes endTransaction run even when a DELETE throws, so a failure never leaves
    // the transaction open.
    try {
      // Going through RoomDatabase rather than the raw handle also syncs the invalidation tracker,
      // so observers of these tables hear about the deletes once the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key, so the deletes can run in any order without constraint
      // errors. DELETE leaves each AUTOINCREMENT counter in sqlite_sequence alone: if the largest
      // id ever used in tbl_order_detail was 40, the first row inserted after clearing gets id 41,
      // not 1.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_config_setting`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_config_setting`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_possible_socket`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_possible_socket`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_beacon`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_beacon`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_login_response`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_login_response`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_status`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_status`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_driver_status`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_driver_status`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_app_config`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_app_config`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_check_status`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_check_status`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_driver_location`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_driver_location`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_detail`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_detail`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_point`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_point`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_point_basic_step`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_point_basic_step`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_driver_notification`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_driver_notification`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_point_proof`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_point_proof`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_chat_message`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_chat_message`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_check_status_action`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_check_status_action`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_point_package`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_point_package`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_offline_item`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_offline_item`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_order_proof`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_order_proof`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_firebase_notification`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_firebase_notification`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_assigned_stores`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_assigned_stores`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_device_log`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_device_log`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_cancel_reasons`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_cancel_reasons`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_bill_model`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_bill_model`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_battery_model`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_battery_model`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_latest_driver_location`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_latest_driver_location`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_alerts`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_alerts`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_payment_notification`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_payment_notification`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_ready_to_pick`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_ready_to_pick`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `tbl_running_time`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tbl_running_time`");
      }
      // Reached only if all thirty deletes succeeded. Without this call endTransaction rolls every
      // delete back, so the clear is all or nothing.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded. If the caller had already opened an
      // outer transaction, this only closes the inner level and the outer one stays open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. If one is open, the freed pages stay in the file until a later VACUUM.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Double-checked lazy creation: after the first call, the unlocked read returns the cached DAO
   * with no locking. Only a caller that sees null enters the synchronized block. All thirty
   * getters below follow this pattern and lock the same monitor, this database object.
   */
  @Override
  public ConfigSettingsDao configSettingsDao() {
    if (_configSettingsDao != null) {
      return _configSettingsDao;
    } else {
      // Every getter locks this same object, so first-time creation of different DAOs is
      // serialized as well.
      synchronized(this) {
        // This second check covers two threads that both saw null above: the one entering second
        // finds the field set and returns it instead of building another instance.
        if(_configSettingsDao == null) {
          // The DAO receives this database, through which it runs its statements. The volatile
          // write publishes the finished object to threads that read without the lock.
          _configSettingsDao = new ConfigSettingsDao_Impl(this);
        }
        return _configSettingsDao;
      }
    }
  }

  /**
   * Same cached creation as configSettingsDao(); it returns one PossibleSocketDao_Impl per
   * database instance.
   */
  @Override
  public PossibleSocketDao possibleSocketDao() {
    if (_possibleSocketDao != null) {
      return _possibleSocketDao;
    } else {
      synchronized(this) {
        if(_possibleSocketDao == null) {
          _possibleSocketDao = new PossibleSocketDao_Impl(this);
        }
        return _possibleSocketDao;
      }
    }
  }

  /**
   * Returns the cached BeaconDao_Impl, building it under the lock on the first call only.
   */
  @Override
  public BeaconDao beaconDao() {
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }

  /**
   * Returns the cached DriverSettingsDao_Impl, building it on the first call only.
   */
  @Override
  public DriverSettingsDao driverSettingsDao() {
    if (_driverSettingsDao != null) {
      return _driverSettingsDao;
    } else {
      synchronized(this) {
        if(_driverSettingsDao == null) {
          _driverSettingsDao = new DriverSettingsDao_Impl(this);
        }
        return _driverSettingsDao;
      }
    }
  }

  /**
   * Returns one OrderStatusDao_Impl per database, created lazily.
   */
  @Override
  public OrderStatusDao orderStatusDao() {
    if (_orderStatusDao != null) {
      return _orderStatusDao;
    } else {
      synchronized(this) {
        if(_orderStatusDao == null) {
          _orderStatusDao = new OrderStatusDao_Impl(this);
        }
        return _orderStatusDao;
      }
    }
  }

  /**
   * The getter is named settingDao while its field and DAO type are named with Settings; callers
   * must use this name.
   */
  @Override
  public SettingsDao settingDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  /**
   * Returns one AppConfigDao_Impl per database, created lazily.
   */
  @Override
  public AppConfigDao appConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  /**
   * Returns the cached CheckStatusListDao_Impl, created on first use.
   */
  @Override
  public CheckStatusListDao checkStatusListDao() {
    if (_checkStatusListDao != null) {
      return _checkStatusListDao;
    } else {
      synchronized(this) {
        if(_checkStatusListDao == null) {
          _checkStatusListDao = new CheckStatusListDao_Impl(this);
        }
        return _checkStatusListDao;
      }
    }
  }

  /**
   * Returns the cached DriverLocationDao_Impl, created on first use.
   */
  @Override
  public DriverLocationDao driverLocationDao() {
    if (_driverLocationDao != null) {
      return _driverLocationDao;
    } else {
      synchronized(this) {
        if(_driverLocationDao == null) {
          _driverLocationDao = new DriverLocationDao_Impl(this);
        }
        return _driverLocationDao;
      }
    }
  }

  /**
   * Returns the cached OrderDao_Impl, created on first use.
   */
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Returns the cached OrderPointDao_Impl, created on first use.
   */
  @Override
  public OrderPointDao orderPointDao() {
    if (_orderPointDao != null) {
      return _orderPointDao;
    } else {
      synchronized(this) {
        if(_orderPointDao == null) {
          _orderPointDao = new OrderPointDao_Impl(this);
        }
        return _orderPointDao;
      }
    }
  }

  /**
   * Returns the cached DriverNotificationDao_Impl, created on first use.
   */
  @Override
  public DriverNotificationDao driverNotificationDao() {
    if (_driverNotificationDao != null) {
      return _driverNotificationDao;
    } else {
      synchronized(this) {
        if(_driverNotificationDao == null) {
          _driverNotificationDao = new DriverNotificationDao_Impl(this);
        }
        return _driverNotificationDao;
      }
    }
  }

  /**
   * Returns the cached PointProofDao_Impl, created on first use.
   */
  @Override
  public PointProofDao pointProofDao() {
    if (_pointProofDao != null) {
      return _pointProofDao;
    } else {
      synchronized(this) {
        if(_pointProofDao == null) {
          _pointProofDao = new PointProofDao_Impl(this);
        }
        return _pointProofDao;
      }
    }
  }

  /**
   * Returns the cached ChatMessageDao_Impl; concurrent first calls still yield a single instance.
   */
  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  /**
   * Returns the cached CheckStatusActionDao_Impl; concurrent first calls still yield a single
   * instance.
   */
  @Override
  public CheckStatusActionDao checkStatusActionDao() {
    if (_checkStatusActionDao != null) {
      return _checkStatusActionDao;
    } else {
      synchronized(this) {
        if(_checkStatusActionDao == null) {
          _checkStatusActionDao = new CheckStatusActionDao_Impl(this);
        }
        return _checkStatusActionDao;
      }
    }
  }

  /**
   * Returns the cached PointPackageDao_Impl, created once under the lock.
   */
  @Override
  public PointPackageDao pointPackageDao() {
    if (_pointPackageDao != null) {
      return _pointPackageDao;
    } else {
      synchronized(this) {
        if(_pointPackageDao == null) {
          _pointPackageDao = new PointPackageDao_Impl(this);
        }
        return _pointPackageDao;
      }
    }
  }

  /**
   * Returns the cached OfflineItemDao_Impl, created once under the lock.
   */
  @Override
  public OfflineItemDao offlineItemDao() {
    if (_offlineItemDao != null) {
      return _offlineItemDao;
    } else {
      synchronized(this) {
        if(_offlineItemDao == null) {
          _offlineItemDao = new OfflineItemDao_Impl(this);
        }
        return _offlineItemDao;
      }
    }
  }

  /**
   * Returns the cached OrderProofDao_Impl, created once under the lock.
   */
  @Override
  public OrderProofDao orderProofDao() {
    if (_orderProofDao != null) {
      return _orderProofDao;
    } else {
      synchronized(this) {
        if(_orderProofDao == null) {
          _orderProofDao = new OrderProofDao_Impl(this);
        }
        return _orderProofDao;
      }
    }
  }

  /**
   * Returns the cached FirebaseNotificationDao_Impl, created once under the lock.
   */
  @Override
  public FirebaseNotificationDao firebaseNotificationDao() {
    if (_firebaseNotificationDao != null) {
      return _firebaseNotificationDao;
    } else {
      synchronized(this) {
        if(_firebaseNotificationDao == null) {
          _firebaseNotificationDao = new FirebaseNotificationDao_Impl(this);
        }
        return _firebaseNotificationDao;
      }
    }
  }

  /**
   * Returns the cached StoreDao_Impl, created once under the lock.
   */
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  /**
   * Returns the cached DeviceLogDao_Impl, created once under the lock.
   */
  @Override
  public DeviceLogDao deviceLogDao() {
    if (_deviceLogDao != null) {
      return _deviceLogDao;
    } else {
      synchronized(this) {
        if(_deviceLogDao == null) {
          _deviceLogDao = new DeviceLogDao_Impl(this);
        }
        return _deviceLogDao;
      }
    }
  }

  /**
   * Returns the cached CancelReasonDao_Impl, created once under the lock.
   */
  @Override
  public CancelReasonDao cancelReasonDao() {
    if (_cancelReasonDao != null) {
      return _cancelReasonDao;
    } else {
      synchronized(this) {
        if(_cancelReasonDao == null) {
          _cancelReasonDao = new CancelReasonDao_Impl(this);
        }
        return _cancelReasonDao;
      }
    }
  }

  /**
   * The getter is named billModelDao while the field is _billDao and the type BillDao; the caching
   * is the same as in the other getters.
   */
  @Override
  public BillDao billModelDao() {
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDao_Impl(this);
        }
        return _billDao;
      }
    }
  }

  /**
   * Returns the cached BatteryMetricDao_Impl, created on first use.
   */
  @Override
  public BatteryMetricDao batteryMetricDao() {
    if (_batteryMetricDao != null) {
      return _batteryMetricDao;
    } else {
      synchronized(this) {
        if(_batteryMetricDao == null) {
          _batteryMetricDao = new BatteryMetricDao_Impl(this);
        }
        return _batteryMetricDao;
      }
    }
  }

  /**
   * Returns the cached DriverLocationDataDao_Impl, created on first use.
   */
  @Override
  public DriverLocationDataDao driverLocationDataDao() {
    if (_driverLocationDataDao != null) {
      return _driverLocationDataDao;
    } else {
      synchronized(this) {
        if(_driverLocationDataDao == null) {
          _driverLocationDataDao = new DriverLocationDataDao_Impl(this);
        }
        return _driverLocationDataDao;
      }
    }
  }

  /**
   * Returns the cached AlertsDao_Impl, created on first use.
   */
  @Override
  public AlertsDao alertsDao() {
    if (_alertsDao != null) {
      return _alertsDao;
    } else {
      synchronized(this) {
        if(_alertsDao == null) {
          _alertsDao = new AlertsDao_Impl(this);
        }
        return _alertsDao;
      }
    }
  }

  /**
   * Returns the cached PaymentNotificationDao_Impl, created on first use.
   */
  @Override
  public PaymentNotificationDao paymentNotificationDao() {
    if (_paymentNotificationDao != null) {
      return _paymentNotificationDao;
    } else {
      synchronized(this) {
        if(_paymentNotificationDao == null) {
          _paymentNotificationDao = new PaymentNotificationDao_Impl(this);
        }
        return _paymentNotificationDao;
      }
    }
  }

  /**
   * Returns the cached ReadyPickDao_Impl, created on first use.
   */
  @Override
  public ReadyPickDao readyPickDao() {
    if (_readyPickDao != null) {
      return _readyPickDao;
    } else {
      synchronized(this) {
        if(_readyPickDao == null) {
          _readyPickDao = new ReadyPickDao_Impl(this);
        }
        return _readyPickDao;
      }
    }
  }

  /**
   * Returns the cached RunningConfigDao_Impl, created on first use.
   */
  @Override
  public RunningConfigDao runningConfigDao() {
    if (_runningConfigDao != null) {
      return _runningConfigDao;
    } else {
      synchronized(this) {
        if(_runningConfigDao == null) {
          _runningConfigDao = new RunningConfigDao_Impl(this);
        }
        return _runningConfigDao;
      }
    }
  }

  /**
   * Returns the cached BasicSetupDao_Impl, created on first use; this is the last DAO getter.
   */
  @Override
  public BasicSetupDao basicSetupDao() {
    if (_basicSetupDao != null) {
      return _basicSetupDao;
    } else {
      synchronized(this) {
        if(_basicSetupDao == null) {
          _basicSetupDao = new BasicSetupDao_Impl(this);
        }
        return _basicSetupDao;
      }
    }
  }

  /**
   * Room adds these to the migrations given when the database is built. This list is empty, so
   * upgrades between versions rely on those given migrations, or on a destructive rebuild if that
   * is enabled.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list; adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * No AutoMigrationSpec classes are required, so Room expects no spec instance in the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new mutable, empty HashSet is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room checks this
   * against the converters given to the builder and fails during setup if a required one is
   * missing.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each value comes from the static getRequiredConverters of the matching _Impl class, so the
    // map holds one entry for each of the thirty DAO types.
    _typeConvertersMap.put(ConfigSettingsDao.class, ConfigSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PossibleSocketDao.class, PossibleSocketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDao.class, BeaconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverSettingsDao.class, DriverSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderStatusDao.class, OrderStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckStatusListDao.class, CheckStatusListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverLocationDao.class, DriverLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPointDao.class, OrderPointDao_Impl.getRequiredConverters());
    // BasicSetupDao sits out of the field order here; HashMap keys have no order, so its position
    // has no effect.
    _typeConvertersMap.put(BasicSetupDao.class, BasicSetupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverNotificationDao.class, DriverNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointProofDao.class, PointProofDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckStatusActionDao.class, CheckStatusActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointPackageDao.class, PointPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineItemDao.class, OfflineItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderProofDao.class, OrderProofDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirebaseNotificationDao.class, FirebaseNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceLogDao.class, DeviceLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CancelReasonDao.class, CancelReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillDao.class, BillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatteryMetricDao.class, BatteryMetricDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverLocationDataDao.class, DriverLocationDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentNotificationDao.class, PaymentNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadyPickDao.class, ReadyPickDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RunningConfigDao.class, RunningConfigDao_Impl.getRequiredConverters());
    // A new HashMap is built on every call, keyed by DAO interface class.
    return _typeConvertersMap;
  }
}
