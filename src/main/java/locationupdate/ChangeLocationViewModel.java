package locationupdate;

import androidx.lifecycle.MutableLiveData;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.ui.LogoutViewModel;

/**
 * View model of the change-location dialog. The dialog sends the new position of a point
 * ("poipos"); LocationUpdateObserver stores it and posts "1" (saved) or "0" (failed) to
 * updateResult.
 */
public class ChangeLocationViewModel extends LogoutViewModel {
    public final MutableLiveData<String> updateResult = new MutableLiveData<>();

    public ChangeLocationViewModel(ApiServices apiServices, DriverStateSource driverStateSource, DriverRepository driverRepository,
                                   SyncApi syncApi, PreferenceStore preferenceStore,
                                   DriverNotificationRepository notificationRepository, OrderRepository orderRepository) {
        super(apiServices, driverStateSource, driverRepository, syncApi, preferenceStore, notificationRepository, orderRepository);
    }
}
