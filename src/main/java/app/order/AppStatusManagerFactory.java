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
import pi.a_2;

/**
 * Supplies AppStatusManager instances wired with eight DAOs, the preference store and an
 * OrderRepository.
 */
public final class AppStatusManagerFactory implements a_2 {
    public final a_2<ConfigSettingsDao> configSettingsDaoProvider;

    public final a_2<PossibleSocketDao> possibleSocketDaoProvider;

    public final a_2<BeaconDao> beaconDaoProvider;

    public final a_2<SettingsDao> settingsDaoProvider;

    public final a_2<OrderStatusDao> orderStatusDaoProvider;

    public final a_2<DriverSettingsDao> driverSettingsDaoProvider;

    public final a_2<CheckStatusListDao> checkStatusListDaoProvider;

    public final a_2<PreferenceStore> settingsHelperProvider;

    public final a_2<CheckStatusActionDao> checkStatusActionDaoProvider;

    public final a_2<OrderRepository> orderRepositoryProvider;

    /**
     * All ten dependency types differ, so a swapped argument fails to compile rather than wiring
     * the wrong object.
     */
    public AppStatusManagerFactory(final a_2<ConfigSettingsDao> configSettingsDaoProvider, final a_2<PossibleSocketDao> possibleSocketDaoProvider, final a_2<BeaconDao> beaconDaoProvider, final a_2<SettingsDao> settingsDaoProvider, final a_2<OrderStatusDao> orderStatusDaoProvider, final a_2<DriverSettingsDao> driverSettingsDaoProvider, final a_2<CheckStatusListDao> checkStatusListDaoProvider, final a_2<PreferenceStore> settingsHelperProvider, final a_2<CheckStatusActionDao> checkStatusActionDaoProvider, final a_2<OrderRepository> orderRepositoryProvider) {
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

    /**
     * Each call builds a new AppStatusManager. Its OrderRepository and every other dependency come
     * from each field's get() at that moment.
     */
    @Override
    public Object get() {
        return new AppStatusManager(this.configSettingsDaoProvider.get(), this.possibleSocketDaoProvider.get(), this.beaconDaoProvider.get(), this.settingsDaoProvider.get(), this.orderStatusDaoProvider.get(), this.driverSettingsDaoProvider.get(), this.checkStatusListDaoProvider.get(), this.settingsHelperProvider.get(), this.checkStatusActionDaoProvider.get(), this.orderRepositoryProvider.get());
    }
}
