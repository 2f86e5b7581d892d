package proof;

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
 * View model of the proof dialogs of a point (add note). The dialog stores the proof itself
 * through the order repository and posts "1" to result once it is saved.
 */
public class ProofViewModel extends LogoutViewModel {
    public final MutableLiveData<String> result = new MutableLiveData<>();

    public ProofViewModel(ApiServices apiServices, DriverStateSource driverStateSource, DriverRepository driverRepository,
                          SyncApi syncApi, PreferenceStore preferenceStore,
                          DriverNotificationRepository notificationRepository, OrderRepository orderRepository) {
        super(apiServices, driverStateSource, driverRepository, syncApi, preferenceStore, notificationRepository, orderRepository);
    }
}
