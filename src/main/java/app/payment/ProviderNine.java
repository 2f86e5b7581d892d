/*
 * Dependency-injection provider that builds a new PaymentViewModel on each get call. It combines
 * nine providers: the eight used for the document-proof view model plus a
 * PaymentNotificationHandler. The constructor, create and get all use one fixed order, ending with
 * the notification handler. Each get resolves every provider anew, so sharing of a dependency is
 * decided by that provider. No instance is cached, so repeated get calls return distinct view
 * models.
 */
package app.payment;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.order.PaymentNotificationHandler;
import app.socket.SocketManager;
import javax.inject.Provider;

public final class ProviderNine implements Provider {

    /**
     * Providers are stored rather than values, so nothing is resolved until get runs.
     */
    public final Provider<ApiServices> apiServicesProvider;
    public final Provider<DriverStateSource> driverStateProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;

    public final Provider<SocketManager> socketManagerProvider;
    public final Provider<SyncApi> syncApiProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<DriverNotificationRepository> driverNotificationRepositoryProvider;
    /**
     * Extra dependency compared with the document-proof provider; it is passed last to the view
     * model.
     */
    public final Provider<PaymentNotificationHandler> paymentNotificationHandlerProvider;

    public ProviderNine(Provider<ApiServices> apiServicesProvider, Provider<DriverStateSource> driverStateProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<SocketManager> socketManagerProvider, Provider<SyncApi> syncApiProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<DriverNotificationRepository> driverNotificationRepositoryProvider, Provider<PaymentNotificationHandler> paymentNotificationHandlerProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.driverStateProvider = driverStateProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.socketManagerProvider = socketManagerProvider;
        this.syncApiProvider = syncApiProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverNotificationRepositoryProvider = driverNotificationRepositoryProvider;
        this.paymentNotificationHandlerProvider = paymentNotificationHandlerProvider;
    }

    /**
     * Arguments map by position, a to ApiServices through i to PaymentNotificationHandler. Their
     * types all differ, so a swap fails to compile.
     */
    public static ProviderNine create(Provider<ApiServices> a, Provider<DriverStateSource> b, Provider<DriverRepository> c, Provider<SocketManager> d, Provider<SyncApi> e, Provider<PreferenceStore> f, Provider<OrderRepository> g, Provider<DriverNotificationRepository> h, Provider<PaymentNotificationHandler> i) {
        return new ProviderNine(a, b, c, d, e, f, g, h, i);
    }

    @Override
    public Object get() {
        // Dependencies are fetched in the order the view model constructor takes them.
        ApiServices apiServices = this.apiServicesProvider.get();
        DriverStateSource driverState = this.driverStateProvider.get();
        DriverRepository driverRepository = this.driverRepositoryProvider.get();

        SocketManager socketManager = this.socketManagerProvider.get();
        SyncApi syncApi = this.syncApiProvider.get();
        PreferenceStore preferenceStore = this.preferenceStoreProvider.get();
        OrderRepository orderRepository = this.orderRepositoryProvider.get();
        DriverNotificationRepository driverNotificationRepository = this.driverNotificationRepositoryProvider.get();
        PaymentNotificationHandler paymentNotificationHandler = this.paymentNotificationHandlerProvider.get();


        // Returns a fresh view model on every call.
        return new PaymentViewModel(apiServices, driverState, driverRepository, socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository, paymentNotificationHandler);
    }
}
