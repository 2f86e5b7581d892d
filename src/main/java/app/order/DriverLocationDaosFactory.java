package app.order;

import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;

/**
 * get() builds a new DriverLocationDaos on each call, taking each DAO from its own provider.
 */
public final class DriverLocationDaosFactory implements pi.a_2 {
    public final pi.a_2<DriverSettingsDao> driverSettingsDaoProvider;
    public final pi.a_2<DriverLocationDao> driverLocationDaoProvider;
    public final pi.a_2<SettingsDao> settingsDaoProvider;
    public final pi.a_2<DriverLocationDataDao> driverLocationDataDaoProvider;

    public DriverLocationDaosFactory(pi.a_2<DriverSettingsDao> driverSettingsDaoProvider,
                                     pi.a_2<DriverLocationDao> driverLocationDaoProvider,
                                     pi.a_2<SettingsDao> settingsDaoProvider,
                                     pi.a_2<DriverLocationDataDao> driverLocationDataDaoProvider) {
        this.driverSettingsDaoProvider = driverSettingsDaoProvider;
        this.driverLocationDaoProvider = driverLocationDaoProvider;
        this.settingsDaoProvider = settingsDaoProvider;
        this.driverLocationDataDaoProvider = driverLocationDataDaoProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor order: driver settings, driver location, settings,
        // location data. All four types differ, so a misordered argument would not compile.
        return new DriverLocationDaos(driverSettingsDaoProvider.get(),
                driverLocationDaoProvider.get(), settingsDaoProvider.get(),
                driverLocationDataDaoProvider.get());
    }
}
