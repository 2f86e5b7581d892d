/*
 * Groups the four DAOs for driver settings, driver location, general settings and driver location
 * data into one object, so they can be injected together. Each field is final and set once by the
 * constructor, and the class adds no behaviour of its own.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.DriverLocationDao;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;
import com.braratro.ondemandonduty.db.dao.DriverSettingsDao;
import com.braratro.ondemandonduty.db.dao.SettingsDao;

public class DriverLocationDaos {

    public final DriverSettingsDao driverSettingsDao;
    public final DriverLocationDao driverLocationDao;
    public final SettingsDao settingsDao;
    public final DriverLocationDataDao driverLocationDataDao;

    /**
     * Arguments are stored exactly as given, in the same order as the fields.
     */
    public DriverLocationDaos(DriverSettingsDao driverSettingsDao,
                              DriverLocationDao driverLocationDao,
                              SettingsDao settingsDao,
                              DriverLocationDataDao driverLocationDataDao) {
        this.driverSettingsDao = driverSettingsDao;
        this.driverLocationDao = driverLocationDao;
        this.settingsDao = settingsDao;
        this.driverLocationDataDao = driverLocationDataDao;
    }
}
