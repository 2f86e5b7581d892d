/*
 * Gives driver screens one place to read and replace login-time data: cancel reasons, break and
 * clock-in status, stored settings and stores. saveLoginResponse is the write path; it replaces
 * the driver settings, order status, settings, beacon and store tables with the contents of one
 * LoginResponse, then tags crash reports with the driver's identity. getDriverSettings,
 * getTrackingNumber and getStores read tables that saveLoginResponse replaces. Both time statuses
 * come from PreferenceStore rather than the database.
 */
package app.order;

import android.util.Log;

import app.driver.PreferenceStore;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.dao.AlertsDao;
import com.braratro.ondemandonduty.db.dao.BeaconDao;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;
import com.braratro.ondemandonduty.db.dao.StoreDao;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.db.entity.login.StoreModel;
import com.braratro.ondemandonduty.model.TimeStatus;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;


@Instrumented
public class DriverRepository {
    /**
     * The DAOs and preference store are fixed at construction; the class keeps no other state.
     */
    public final ConfigSettingsDao configSettingsDao;
    public final PossibleSocketDao possibleSocketDao;
    public final DriverLocationDao locationDao;
    public final BeaconDao beaconDao;
    public final SettingsDao settingsDao;
    public final OrderStatusDao orderStatusDao;
    public final DriverSettingsDao driverSettingsDao;
    public final CheckStatusListDao checkStatusListDao;
    public final PreferenceStore driverPrefs;
    public final CheckStatusActionDao checkStatusActionDao;
    public final StoreDao storeDao;
    public final CancelReasonDao cancelReasonDao;
    public final AlertsDao alertsDao;
    public DriverRepository(ConfigSettingsDao configSettingsDao,
                            PossibleSocketDao possibleSocketDao,
                            DriverLocationDao locationDao,
                            BeaconDao beaconDao,
                            SettingsDao settingsDao,
                            OrderStatusDao orderStatusDao,
                            DriverSettingsDao driverSettingsDao,
                            CheckStatusListDao checkStatusListDao,
                            PreferenceStore driverPrefs,
                            CheckStatusActionDao checkStatusActionDao,
                            OrderRepository dataStore,
                            StoreDao storeDao,
                            CancelReasonDao cancelReasonDao,
                            AlertsDao alertsDao) {
        this.configSettingsDao = configSettingsDao;
        this.possibleSocketDao = possibleSocketDao;
        this.locationDao = locationDao;
        this.beaconDao = beaconDao;
        this.settingsDao = settingsDao;
        this.orderStatusDao = orderStatusDao;
        this.driverSettingsDao = driverSettingsDao;
        this.checkStatusListDao = checkStatusListDao;
        this.driverPrefs = driverPrefs;
        this.checkStatusActionDao = checkStatusActionDao;
        this.storeDao = storeDao;
        this.cancelReasonDao = cancelReasonDao;
        this.alertsDao=alertsDao;
    }

    /**
     * Logs the type and client id at info level, then returns the reasons the DAO holds for that
     * pair.
     */
    public List<CancelReason> getCancelReasons(String type, String clientId) {
        Log.i("delivery state", "cancelReasons type" + type + ",client id" + clientId);
        return cancelReasonDao.getClientReason(type, clientId);
    }

    /**
     * Break start time is read from preferences; getCachedTimeStatus reads the clock-in status
     * from the same store.
     */
    public TimeStatus getTimeStatus() {
        return driverPrefs.getBreakStartedTime();
    }

    /**
     * Starts from the stored login response and replaces its settings with the settingsDao row
     * when one exists, so the separately saved settings take precedence. When there is no row, the
     * response keeps the settings it was stored with. getSettings() is queried twice.
     */
    public LoginResponse getDriverSettings() {
        LoginResponse loginResponse = driverSettingsDao.getDriverSettings();
        if (settingsDao.getSettings() != null) {
            loginResponse.setSettings(settingsDao.getSettings());
        }
        return loginResponse;
    }

    public TimeStatus getCachedTimeStatus() {
        return driverPrefs.getClockInStatus();
    }

    /**
     * Returns the driver id from the stored settings row.
     */
    public String getTrackingNumber() {
        return settingsDao.getSettings().getDriverId();
    }

    public List<StoreModel> getStores() {
        return storeDao.getAll();
    }

    /**
     * Besides the online flag, every call stores version code 310 and clears the update-order-list
     * flag, whether the driver goes online or offline.
     */
    public void updateOnlineState(boolean online) {


        driverPrefs.setDriverLogged(online);
        driverPrefs.setVersionCode(310);
        driverPrefs.setUpdateOrderList(false);
    }

    /**
     * Each table is cleared before it is saved, so the result is a full replacement rather than a
     * merge. Beacons are read from the settings object, so that object must be non-null.
     */
    public void saveLoginResponse(LoginResponse loginResponse) {
        driverSettingsDao.deleteAll();
        driverSettingsDao.save(loginResponse);


        orderStatusDao.deleteAll();
        orderStatusDao.saveAll(loginResponse.getOrderStatusList());

        settingsDao.deleteAll();
        settingsDao.save(loginResponse.getSettings());

        beaconDao.deleteAll();
        beaconDao.saveAll(loginResponse.getSettings().getBecons());

        storeDao.deleteAll();

        // Every store gets location event 1 before the list is saved, and the additional store
        // status preference is cleared inside the loop; with an empty store list that preference
        // is left as it was.
        for (StoreModel model : loginResponse.getStoreModelList()) {
            model.setLocationEvent(1);
            driverPrefs.setDriverStoreAdditionalStatus(null);
        }
        storeDao.saveAll(loginResponse.getStoreModelList());

        // register "<imsi>-<username>" as the user identifier and persist it on the background worker
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // An IMSI of "123" and a username of "ann" give "123-ann"; a null part appears as the text
        // null.
        String userKey = loginResponse.getImsi() + "-" + loginResponse.getUsername();
        instance.setUserId(userKey);
    }
}
