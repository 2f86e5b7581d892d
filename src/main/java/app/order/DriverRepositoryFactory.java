/*
 * Supplies DriverRepository instances for dependency injection, holding one provider per
 * constructor argument and resolving all of them each time get() is called. No instance is cached,
 * so each get() returns a new repository, and the providers supplied decide whether DAOs,
 * preferences or the order repository are shared between instances. The constructor only stores
 * the providers, so none of them runs before the first get().
 */
package app.order;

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

import app.driver.PreferenceStore;

public final class DriverRepositoryFactory implements javax.inject.Provider {
    /**
     * Providers for the configuration settings, possible socket, driver location and beacon DAOs,
     * declared in the order their values are passed to DriverRepository.
     */
    public final javax.inject.Provider<ConfigSettingsDao> configSettingsDaoProvider;
    public final javax.inject.Provider<PossibleSocketDao> possibleSocketDaoProvider;
    public final javax.inject.Provider<DriverLocationDao> locationDaoProvider;
    public final javax.inject.Provider<BeaconDao> beaconDaoProvider;
    /**
     * The settings provider feeds the settings table that getDriverSettings overlays and
     * getTrackingNumber reads.
     */
    public final javax.inject.Provider<SettingsDao> settingsDaoProvider;
    public final javax.inject.Provider<OrderStatusDao> orderStatusDaoProvider;
    public final javax.inject.Provider<DriverSettingsDao> driverSettingsDaoProvider;
    public final javax.inject.Provider<CheckStatusListDao> checkStatusListDaoProvider;
    /**
     * The preference store provider supplies the break and clock-in statuses and the flags that
     * updateOnlineState writes.
     */
    public final javax.inject.Provider<PreferenceStore> driverPrefsProvider;
    public final javax.inject.Provider<CheckStatusActionDao> checkStatusActionDaoProvider;
    public final javax.inject.Provider<StoreDao> storeDaoProvider;
    public final javax.inject.Provider<CancelReasonDao> cancelReasonDaoProvider;
    /**
     * The alerts provider comes last both in the constructor and in get().
     */
    public final javax.inject.Provider<AlertsDao> alertsDaoProvider;


    /**
     * This provider is passed eleventh, between the check-status action and store providers, to match
     * the DriverRepository constructor.
     */
    public final javax.inject.Provider<OrderRepository> dataStoreProvider;

    /**
     * Parameter order matches the DriverRepository constructor, and whatever wires this factory
     * must pass providers in exactly this order.
     */
    public DriverRepositoryFactory(javax.inject.Provider<ConfigSettingsDao> configSettingsDaoProvider,
                                   javax.inject.Provider<PossibleSocketDao> possibleSocketDaoProvider,
                                   javax.inject.Provider<DriverLocationDao> locationDaoProvider,
                                   javax.inject.Provider<BeaconDao> beaconDaoProvider,
                                   javax.inject.Provider<SettingsDao> settingsDaoProvider,
                                   javax.inject.Provider<OrderStatusDao> orderStatusDaoProvider,
                                   javax.inject.Provider<DriverSettingsDao> driverSettingsDaoProvider,
                                   javax.inject.Provider<CheckStatusListDao> checkStatusListDaoProvider,
                                   javax.inject.Provider<PreferenceStore> driverPrefsProvider,
                                   javax.inject.Provider<CheckStatusActionDao> checkStatusActionDaoProvider,
                                   javax.inject.Provider<OrderRepository> dataStoreProvider,
                                   javax.inject.Provider<StoreDao> storeDaoProvider,
                                   javax.inject.Provider<CancelReasonDao> cancelReasonDaoProvider,
                                   javax.inject.Provider<AlertsDao> alertsDaoProvider) {

        // Fields are assigned without checks, so a null provider shows up only when get() calls
        // it.
        this.configSettingsDaoProvider = configSettingsDaoProvider;
        this.possibleSocketDaoProvider = possibleSocketDaoProvider;
        this.locationDaoProvider = locationDaoProvider;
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

    /**
     * The raw Provider makes this return Object, so callers cast to DriverRepository. A failure in
     * any provider's get() propagates, and no repository is built.
     */
    @Override
    public Object get() {
        // Every dependency has a distinct type, so a misplaced argument fails to compile instead
        // of being silently swapped. Each call invokes get() on all fourteen providers, so whether
        // instances are shared depends on those providers.
        return new DriverRepository(configSettingsDaoProvider.get(),
                possibleSocketDaoProvider.get(),
                locationDaoProvider.get(),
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
