/*
 * Builds AppStatusManager instances on demand from ten injected providers: eight DAOs, a
 * PreferenceStore and an OrderRepository. The constructor only stores the providers, and nothing
 * is resolved until get() runs. get() then asks each provider for a value and passes the values
 * positionally to a fresh AppStatusManager. No instance is cached here, so each get() call yields
 * a new manager, and any sharing of collaborators depends on what the providers themselves return.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.BeaconDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;

import app.driver.PreferenceStore;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers have to cast
 * the result to AppStatusManager.
 */
public final class AppStatusManagerFactory implements Provider {
    public final Provider<ConfigSettingsDao> configSettingsDaoProvider;

    public final Provider<PossibleSocketDao> possibleSocketDaoProvider;

    public final Provider<BeaconDao> beaconDaoProvider;

    public final Provider<SettingsDao> settingsDaoProvider;

    public final Provider<OrderStatusDao> orderStatusDaoProvider;

    public final Provider<DriverSettingsDao> driverSettingsDaoProvider;

    public final Provider<CheckStatusListDao> checkStatusListDaoProvider;

    /**
     * Named as a settings helper but typed as PreferenceStore; its value fills the eighth
     * constructor slot of AppStatusManager.
     */
    public final Provider<PreferenceStore> settingsHelperProvider;

    public final Provider<CheckStatusActionDao> checkStatusActionDaoProvider;

    public final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Only stores the providers without calling them, so building the factory touches no DAO, and
     * a provider that fails does so later, inside get().
     */
    public AppStatusManagerFactory(final Provider<ConfigSettingsDao> configSettingsDaoProvider, final Provider<PossibleSocketDao> possibleSocketDaoProvider, final Provider<BeaconDao> beaconDaoProvider, final Provider<SettingsDao> settingsDaoProvider, final Provider<OrderStatusDao> orderStatusDaoProvider, final Provider<DriverSettingsDao> driverSettingsDaoProvider, final Provider<CheckStatusListDao> checkStatusListDaoProvider, final Provider<PreferenceStore> settingsHelperProvider, final Provider<CheckStatusActionDao> checkStatusActionDaoProvider, final Provider<OrderRepository> orderRepositoryProvider) {
        this.configSettingsDaoProvider = configSettingsDaoProvider;
        this.possibleSocketDaoProvider = possibleSocketDaoProvider;
        this.beaconDaoProvider = beaconDaoProvider;
        this.settingsDaoProvider = settingsDaoProvider;
        this.orderStatusDaoProvider = orderStatusDaoProvider;
        this.driverSettingsDaoProvider = driverSettingsDaoProvider;
        this.checkStatusListDaoProvider = checkStatusListDaoProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.checkStatusActionDaoProvider = checkStatusActionDaoProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each provider is resolved once per call, left to right, and the values are passed by
        // position, so this argument order has to track AppStatusManager's constructor parameter
        // order.
        return new AppStatusManager(this.configSettingsDaoProvider.get(), this.possibleSocketDaoProvider.get(), this.beaconDaoProvider.get(), this.settingsDaoProvider.get(), this.orderStatusDaoProvider.get(), this.driverSettingsDaoProvider.get(), this.checkStatusListDaoProvider.get(), this.settingsHelperProvider.get(), this.checkStatusActionDaoProvider.get(), this.orderRepositoryProvider.get());
    }
}
