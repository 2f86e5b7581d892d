package app.order;

import com.braratro.ondemandonduty.db.dao.AlertsDao;
import com.braratro.ondemandonduty.db.dao.BeaconDao;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;
import com.braratro.ondemandonduty.db.dao.StoreDao;

import app.driver.PreferenceStore;

/**
 * get() builds a new DriverRepository on every call, taking each dependency from its own provider.
 */
public final class DriverRepositoryFactory implements pi.a_2 {
    public final pi.a_2<ConfigSettingsDao> configSettingsDaoProvider;
    public final pi.a_2<PossibleSocketDao> possibleSocketDaoProvider;

    public final pi.a_2<BeaconDao> beaconDaoProvider;
    public final pi.a_2<SettingsDao> settingsDaoProvider;
    public final pi.a_2<OrderStatusDao> orderStatusDaoProvider;
    public final pi.a_2<DriverSettingsDao> driverSettingsDaoProvider;
    public final pi.a_2<CheckStatusListDao> checkStatusListDaoProvider;
    public final pi.a_2<PreferenceStore> driverPrefsProvider;
    public final pi.a_2<CheckStatusActionDao> checkStatusActionDaoProvider;
    public final pi.a_2<StoreDao> storeDaoProvider;
    public final pi.a_2<CancelReasonDao> cancelReasonDaoProvider;
    public final pi.a_2<AlertsDao> alertsDaoProvider;


    /**
     * This provider is passed tenth, between the check-status action and store providers, to match
     * the DriverRepository constructor.
     */
    public final pi.a_2<OrderRepository> dataStoreProvider;

    public DriverRepositoryFactory(pi.a_2<ConfigSettingsDao> configSettingsDaoProvider,
                                   pi.a_2<PossibleSocketDao> possibleSocketDaoProvider,

                                   pi.a_2<BeaconDao> beaconDaoProvider,
                                   pi.a_2<SettingsDao> settingsDaoProvider,
                                   pi.a_2<OrderStatusDao> orderStatusDaoProvider,
                                   pi.a_2<DriverSettingsDao> driverSettingsDaoProvider,
                                   pi.a_2<CheckStatusListDao> checkStatusListDaoProvider,
                                   pi.a_2<PreferenceStore> driverPrefsProvider,
                                   pi.a_2<CheckStatusActionDao> checkStatusActionDaoProvider,
                                   pi.a_2<OrderRepository> dataStoreProvider,
                                   pi.a_2<StoreDao> storeDaoProvider,
                                   pi.a_2<CancelReasonDao> cancelReasonDaoProvider,
                                   pi.a_2<AlertsDao> alertsDaoProvider) {

        this.configSettingsDaoProvider = configSettingsDaoProvider;
        this.possibleSocketDaoProvider = possibleSocketDaoProvider;

        this.beaconDaoProvider = beaconDaoProvider;
        this.settingsDaoProvider = settingsDaoProvider;
        this.orderStatusDaoProvider = orderStatusDaoProvider;
        this.driverSettingsDaoProvider = driverSettingsDaoProvider;
        this.checkStatusListDaoProvider = checkStatusListDaoProvider;
        this.driverPrefsProvider = driverPrefsProvider;
        this.checkStatusActionDaoProvider = checkStatusActionDaoProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.storeDaoProvider = storeDaoProvider;
        this.cancelReasonDaoProvider = cancelReasonDaoProvider;
        this.alertsDaoProvider = alertsDaoProvider;
    }

    @Override
    public Object get() {
        // Every dependency has a distinct type, so a misplaced argument fails to compile instead
        // of being silently swapped. Each call invokes get() on all thirteen providers, so whether
        // instances are shared depends on those providers.
        return new DriverRepository(configSettingsDaoProvider.get(),
                possibleSocketDaoProvider.get(),
                beaconDaoProvider.get(),
                settingsDaoProvider.get(),
                orderStatusDaoProvider.get(),
                driverSettingsDaoProvider.get(),
                checkStatusListDaoProvider.get(),
                driverPrefsProvider.get(),
                checkStatusActionDaoProvider.get(),
                dataStoreProvider.get(),
                storeDaoProvider.get(),
                cancelReasonDaoProvider.get(),
                alertsDaoProvider.get());
    }
}
