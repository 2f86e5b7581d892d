/*
 * Plain holder that takes ten collaborators in its constructor and exposes them as public final
 * fields, so callers share one set of DAOs, the preference store and the order repository. Its
 * only behaviour is two getters that forward to the preference store.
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

/**
 * Holds the status DAOs, the preference store and the order repository; the profile screen reads
 * its stored date range from here.
 */
public class AppStatusManager {
    public final ConfigSettingsDao configSettingsDao;
    public final PossibleSocketDao possibleSocketDao;
    public final BeaconDao beaconDao;
    public final SettingsDao settingsDao;
    public final OrderStatusDao orderStatusDao;
    public final DriverSettingsDao driverSettingsDao;
    public final CheckStatusListDao checkStatusListDao;
    public final PreferenceStore settingsHelper;
    public final CheckStatusActionDao checkStatusActionDao;
    /**
     * Every field is assigned once in the constructor and never checked, so a null argument stays
     * null until a caller uses it.
     */
    public final OrderRepository orderRepository;

    /**
     * Each parameter has a distinct type, so passing the arguments in the wrong order fails to
     * compile rather than mixing up collaborators.
     */
    public AppStatusManager(ConfigSettingsDao configSettingsDao,
                            PossibleSocketDao possibleSocketDao,
                            BeaconDao beaconDao,
                            SettingsDao settingsDao,
                            OrderStatusDao orderStatusDao,
                            DriverSettingsDao driverSettingsDao,
                            CheckStatusListDao checkStatusListDao,
                            PreferenceStore settingsHelper,
                            CheckStatusActionDao checkStatusActionDao,
                            OrderRepository orderRepository) {
        this.configSettingsDao = configSettingsDao;
        this.possibleSocketDao = possibleSocketDao;
        this.beaconDao = beaconDao;
        this.settingsDao = settingsDao;
        this.orderStatusDao = orderStatusDao;
        this.driverSettingsDao = driverSettingsDao;
        this.checkStatusListDao = checkStatusListDao;
        this.settingsHelper = settingsHelper;
        this.checkStatusActionDao = checkStatusActionDao;
        this.orderRepository = orderRepository;
    }

    /**
     * The stored profile start date, or null when none was chosen.
     */
    public String getStartDateForProfile() {
        // Read from the preference store on every call, with no caching here, so it reflects the
        // latest stored value.
        return settingsHelper.getProfileStartDate();
    }

    /**
     * The stored profile end date, or null when none was chosen.
     */
    public String getEndDateForProfile() {
        // Like the start date, it is read afresh on each call; the two values are fetched
        // independently of each other.
        return settingsHelper.getProfileEndDate();
    }
}
