/*
 * Dependency-injection provider that builds a new DocumentProofViewModel on each get call from
 * eight dependency providers. The constructor and create take the providers in the same order that
 * get passes their results to the view model constructor. Each get asks every provider for an
 * instance, so each provider decides whether its dependency is shared or fresh. Nothing is cached
 * here, so two get calls yield two view models.
 */
package app.payment;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import javax.inject.Provider;

public final class ProviderEight implements Provider {

    /**
     * Providers are stored rather than values, so dependencies are resolved only when get runs.
     */
    public final Provider<ApiServices> apiServicesProvider;
    public final Provider<DriverStateSource> driverStateProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;

    public final Provider<SocketManager> socketManagerProvider;
    public final Provider<SyncApi> syncApiProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<DriverNotificationRepository> driverNotificationRepositoryProvider;

    public ProviderEight(Provider<ApiServices> apiServicesProvider, Provider<DriverStateSource> driverStateProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<SocketManager> socketManagerProvider, Provider<SyncApi> syncApiProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<DriverNotificationRepository> driverNotificationRepositoryProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.driverStateProvider = driverStateProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.socketManagerProvider = socketManagerProvider;
        this.syncApiProvider = syncApiProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverNotificationRepositoryProvider = driverNotificationRepositoryProvider;
    }

    /**
     * Arguments map by position, a to ApiServices through h to DriverNotificationRepository. Every
     * slot has a distinct type, so swapping two arguments fails to compile.
     */
    public static ProviderEight create(Provider<ApiServices> a, Provider<DriverStateSource> b, Provider<DriverRepository> c, Provider<SocketManager> d, Provider<SyncApi> e, Provider<PreferenceStore> f, Provider<OrderRepository> g, Provider<DriverNotificationRepository> h) {
        return new ProviderEight(a, b, c, d, e, f, g, h);
    }

    @Override
    public Object get() {
        // Dependencies are fetched in the view model's constructor-argument order.
        ApiServices apiServices = this.apiServicesProvider.get();
        DriverStateSource driverState = this.driverStateProvider.get();
        DriverRepository driverRepository = this.driverRepositoryProvider.get();
        SocketManager socketManager = this.socketManagerProvider.get();
        SyncApi syncApi = this.syncApiProvider.get();


        PreferenceStore preferenceStore = this.preferenceStoreProvider.get();
        OrderRepository orderRepository = this.orderRepositoryProvider.get();
        DriverNotificationRepository driverNotificationRepository = this.driverNotificationRepositoryProvider.get();
        // Returns a fresh view model on every call.
        return new DocumentProofViewModel(apiServices, driverState, driverRepository, socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository);
    }
}
