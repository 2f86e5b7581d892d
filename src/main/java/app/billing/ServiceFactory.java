/*
 * Provider that builds a new UploadBillViewModel each time get() is called, taking one instance
 * from each of nine injected providers. The providers are stored as given, so whether a dependency
 * is shared or fresh depends on how that provider is scoped. create() is a static shortcut to the
 * constructor and takes the same arguments in the same order.
 */
package app.billing;

import javax.inject.Provider;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.BillRepository;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

public final class ServiceFactory implements Provider {

    public final Provider<ApiServices> repositoryProvider;

    public final Provider<DriverStateSource> settingsProvider;

    public final Provider<DriverRepository> authProvider;

    public final Provider<SocketManager> storageProvider;

    public final Provider<SyncApi> sessionProvider;

    public final Provider<PreferenceStore> preferenceProvider;

    public final Provider<BillRepository> syncProvider;

    public final Provider<DriverNotificationRepository> networkProvider;

    public final Provider<OrderRepository> billingProvider;

    /**
     * Match arguments by type, not by name: for example, repositoryProvider supplies ApiServices
     * and billingProvider supplies OrderRepository.
     */
    public ServiceFactory(Provider<ApiServices> repositoryProvider, Provider<DriverStateSource> settingsProvider, Provider<DriverRepository> authProvider, Provider<SocketManager> storageProvider, Provider<SyncApi> sessionProvider, Provider<PreferenceStore> preferenceProvider, Provider<BillRepository> syncProvider, Provider<DriverNotificationRepository> networkProvider, Provider<OrderRepository> billingProvider) {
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

    public static ServiceFactory create(Provider<ApiServices> repositoryProvider, Provider<DriverStateSource> settingsProvider, Provider<DriverRepository> authProvider, Provider<SocketManager> storageProvider, Provider<SyncApi> sessionProvider, Provider<PreferenceStore> preferenceProvider, Provider<BillRepository> syncProvider, Provider<DriverNotificationRepository> networkProvider, Provider<OrderRepository> billingProvider) {
        return new ServiceFactory(repositoryProvider, settingsProvider, authProvider, storageProvider, sessionProvider, preferenceProvider, syncProvider, networkProvider, billingProvider);
    }

    @Override
    public Object get() {
        // Each call builds a separate view model. Each provider's get() is called exactly once,
        // left to right, in the same order as the fields are declared.
        return new UploadBillViewModel(repositoryProvider.get(), settingsProvider.get(), authProvider.get(), storageProvider.get(), sessionProvider.get(), preferenceProvider.get(), syncProvider.get(), networkProvider.get(), billingProvider.get());
    }
}
