package app.cancelreason;

import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import api.ApiServices;

/**
 * Each get() builds a new OtherStatusViewModel. The field names do not match the types they hold,
 * so go by the generic types.
 */
public final class OtherStatusViewModelFactory implements pi.a_2 {
    public final pi.a_2<ApiServices> repositoryProvider;
    public final pi.a_2<DriverStateSource> navigatorProvider;
    public final pi.a_2<DriverRepository> clientProvider;
    public final pi.a_2<SocketManager> reasonProvider;
    public final pi.a_2<SyncApi> apiProvider;
    public final pi.a_2<PreferenceStore> settingsProvider;
    public final pi.a_2<OrderRepository> storeProvider;
    public final pi.a_2<DriverNotificationRepository> tracker;

    public OtherStatusViewModelFactory(
            pi.a_2<ApiServices> provider,
            pi.a_2<DriverStateSource> provider2,
            pi.a_2<DriverRepository> provider3,
            pi.a_2<SocketManager> provider4,
            pi.a_2<SyncApi> provider5,
            pi.a_2<PreferenceStore> provider6,
            pi.a_2<OrderRepository> provider7,
            pi.a_2<DriverNotificationRepository> provider8) {
        this.repositoryProvider = provider;
        this.navigatorProvider = provider2;
        this.clientProvider = provider3;
        this.reasonProvider = provider4;
        this.apiProvider = provider5;
        this.settingsProvider = provider6;
        this.storeProvider = provider7;
        this.tracker = provider8;
    }

    public static OtherStatusViewModelFactory newInstance(
            pi.a_2<ApiServices> provider,
            pi.a_2<DriverStateSource> provider2,
            pi.a_2<DriverRepository> provider3,
            pi.a_2<SocketManager> provider4,
            pi.a_2<SyncApi> provider5,
            pi.a_2<PreferenceStore> provider6,
            pi.a_2<OrderRepository> provider7,
            pi.a_2<DriverNotificationRepository> provider8) {
        return new OtherStatusViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public Object get() {
        // Providers are read in the ViewModel constructor's parameter order. Every get() fetches
        // all eight afresh rather than caching them.
        ApiServices apiServices = this.repositoryProvider.get();
        DriverStateSource driverStateSource = this.navigatorProvider.get();
        DriverRepository driverRepository = this.clientProvider.get();
        SocketManager socketManager = this.reasonProvider.get();
        SyncApi syncApi = this.apiProvider.get();
        PreferenceStore preferenceStore = this.settingsProvider.get();
        OrderRepository orderRepository = this.storeProvider.get();
        DriverNotificationRepository driverNotificationRepository = this.tracker.get();
        return new OtherStatusViewModel(apiServices, driverStateSource, driverRepository, socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository);
    }
}
