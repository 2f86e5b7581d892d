/*
 * Builds a real view model over an in-memory Room database. The database holds one saved Settings
 * row whose driver id supplies the PIN's second input. The DAOs feed a real DriverRepository. The
 * generated factory receives providers, most of which return null, one proxy and the repository.
 * Each validation call publishes its outcome to a LiveData, which the test reads straight after.
 */
package app.ui.pin;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import app.driver.DriverStateSource;
import app.order.DriverRepository;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.entity.login.Settings;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The compliance PIN is the keypad digits of MD5(order external id + tracking number), the
 * first 4 for pickup and the last 4 for delivery. Order 1001, driver (tracking number) 501:
 * MD5("1502") = 77f959f1...e801e2f5163, so pickup 7739 and delivery 5163.
 */
@RunWith(RobolectricTestRunner.class)
public class PinViewModelTest {
    private OCDriverDatabase database;
    private PinViewModel viewModel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the save below and the view model's later reads run on the
        // test thread. Room otherwise rejects them there.
        database = Room.inMemoryDatabaseBuilder(context, OCDriverDatabase.class).allowMainThreadQueries().build();
        Settings settings = new Settings();
        settings.setDriverId("501");
        database.settingDao().save(settings);
        DriverRepository driverRepository = new DriverRepository(database.configSettingsDao(),
                database.possibleSocketDao(), database.driverLocationDao(), database.beaconDao(), database.settingDao(),
                database.orderStatusDao(), database.driverSettingsDao(), database.checkStatusListDao(),
                null, database.checkStatusActionDao(), null, database.storeDao(),
                database.cancelReasonDao(), database.alertsDao());
        // Only the LiveData getters of the location source are read while the view model is built.
        DriverStateSource location = (DriverStateSource) Proxy.newProxyInstance(
                DriverStateSource.class.getClassLoader(), new Class<?>[]{DriverStateSource.class},
                (proxy, method, args) -> null);
        // The second provider is the location proxy and the third the repository. get() builds the
        // instance.
        viewModel = (PinViewModel) PinViewModel_Factory.create(() -> null, () -> location,
                () -> driverRepository, () -> null, () -> null, () -> null, () -> null, () -> null,
                () -> null).get();
    }

    @After
    public void tearDown() {
        // Closing discards the in-memory database, so each test starts from the single Settings
        // row that setUp saves.
        database.close();
    }

    @Test
    public void compliancePinMatchesOnlyTheDerivedDigits() {
        // Each call overwrites the LiveData value, so every assertion checks only the call just
        // before it.
        viewModel.validatePickupCode("7739", "1001");
        assertEquals(Boolean.TRUE, viewModel.pickupResult.getValue());
        viewModel.validatePickupCode("1234", "1001");
        assertEquals(Boolean.FALSE, viewModel.pickupResult.getValue());

        viewModel.validateDeliveryCode("5163", "1001");
        assertEquals(Boolean.TRUE, viewModel.deliveryResult.getValue());
        // Passing the pickup digits as the delivery code must fail, which shows the two halves of
        // the digest give different codes.
        viewModel.validateDeliveryCode("7739", "1001");
        assertEquals(Boolean.FALSE, viewModel.deliveryResult.getValue());
    }
}
