package app.billing;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.BillRepository;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

/**
 * Field names don't match the types they hold, for example repositoryProvider holds ApiServices.
 * Match the fields by type, not by name, when editing.
 */
public final class ServiceFactory implements pi.a_2 {

    public final pi.a_2<ApiServices> repositoryProvider;

    public final pi.a_2<DriverStateSource> settingsProvider;

    public final pi.a_2<DriverRepository> authProvider;

    public final pi.a_2<SocketManager> storageProvider;

    public final pi.a_2<SyncApi> sessionProvider;

    public final pi.a_2<PreferenceStore> preferenceProvider;

    public final pi.a_2<BillRepository> syncProvider;

    public final pi.a_2<DriverNotificationRepository> networkProvider;

    public final pi.a_2<OrderRepository> billingProvider;

    public ServiceFactory(pi.a_2<ApiServices> repositoryProvider, pi.a_2<DriverStateSource> settingsProvider, pi.a_2<DriverRepository> authProvider, pi.a_2<SocketManager> storageProvider, pi.a_2<SyncApi> sessionProvider, pi.a_2<PreferenceStore> preferenceProvider, pi.a_2<BillRepository> syncProvider, pi.a_2<DriverNotificationRepository> networkProvider, pi.a_2<OrderRepository> billingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.preferenceProvider = preferenceProvider;
        this.syncProvider = syncProvider;
        this.networkProvider = networkProvider;
        this.billingProvider = billingProvider;
    }

    public static ServiceFactory create(pi.a_2<ApiServices> repositoryProvider, pi.a_2<DriverStateSource> settingsProvider, pi.a_2<DriverRepository> authProvider, pi.a_2<SocketManager> storageProvider, pi.a_2<SyncApi> sessionProvider, pi.a_2<PreferenceStore> preferenceProvider, pi.a_2<BillRepository> syncProvider, pi.a_2<DriverNotificationRepository> networkProvider, pi.a_2<OrderRepository> billingProvider) {
        return new ServiceFactory(repositoryProvider, settingsProvider, authProvider, storageProvider, sessionProvider, preferenceProvider, syncProvider, networkProvider, billingProvider);
    }

    /**
     * A new BillingService is built on every call and nothing is cached. The nine get() results
     * are passed in constructor order, so reordering these arguments or the constructor's
     * parameters must be done together.
     */
    @Override
    public Object get() {
        return new BillingService(repositoryProvider.get(), settingsProvider.get(), authProvider.get(), storageProvider.get(), sessionProvider.get(), preferenceProvider.get(), syncProvider.get(), networkProvider.get(), billingProvider.get());
    }
}
