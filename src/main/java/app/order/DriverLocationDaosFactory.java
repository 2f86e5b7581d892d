/*
 * Creates a DriverLocationDaos on every get() by pulling one DAO from each of four providers. The
 * providers are only stored at construction and are not called until get(), so DAO creation waits
 * until a DriverLocationDaos is needed.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;

public final class DriverLocationDaosFactory implements javax.inject.Provider {
    public final javax.inject.Provider<DriverSettingsDao> driverSettingsDaoProvider;
    public final javax.inject.Provider<DriverLocationDao> driverLocationDaoProvider;
    public final javax.inject.Provider<SettingsDao> settingsDaoProvider;
    public final javax.inject.Provider<DriverLocationDataDao> driverLocationDataDaoProvider;

    /**
     * Providers are taken in the same order in which the DriverLocationDaos constructor takes the
     * DAOs they produce.
     */
    public DriverLocationDaosFactory(javax.inject.Provider<DriverSettingsDao> driverSettingsDaoProvider,
                                     javax.inject.Provider<DriverLocationDao> driverLocationDaoProvider,
                                     javax.inject.Provider<SettingsDao> settingsDaoProvider,
                                     javax.inject.Provider<DriverLocationDataDao> driverLocationDataDaoProvider) {
        this.driverSettingsDaoProvider = driverSettingsDaoProvider;
        this.driverLocationDaoProvider = driverLocationDaoProvider;
        this.settingsDaoProvider = settingsDaoProvider;
        this.driverLocationDataDaoProvider = driverLocationDataDaoProvider;
    }

    /**
     * Returns Object because the raw Provider is implemented, so callers cast to
     * DriverLocationDaos; each call asks all four providers again and builds a new holder.
     */
    @Override
    public Object get() {
        return new DriverLocationDaos(driverSettingsDaoProvider.get(),
                driverLocationDaoProvider.get(), settingsDaoProvider.get(),
                driverLocationDataDaoProvider.get());
    }
}
