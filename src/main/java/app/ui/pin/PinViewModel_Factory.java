/*
 * Builds PinViewModel instances for dependency injection from one Provider per constructor
 * argument. create and the constructor only store the providers. Each get call asks every provider
 * for a value and passes the values to a new PinViewModel, so no instance is shared between calls.
 * Each field holds the provider for its declared type: sessionProvider supplies the
 * DriverRepository and dataProvider the ArrivalActions, for example.
 */
package app.ui.pin;

import javax.inject.Provider;

import api.ApiServices;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * PinViewModel.
 */
public final class PinViewModel_Factory implements Provider {
    public final Provider<ApiServices> clientProvider;
    public final Provider<DriverStateSource> configProvider;
    public final Provider<OrderRepository> deviceProvider;
    public final Provider<ArrivalActions> dataProvider;
    public final Provider<SocketManager> storageProvider;
    public final Provider<DriverNotificationRepository> syncProvider;
    public final Provider<PreferenceStore> profileProvider;
    public final Provider<DriverRepository> sessionProvider;
    public final Provider<SyncApi> userProvider;

    /**
     * The parameters come in PinViewModel's constructor order, which differs from the field
     * declaration order; repository3Provider is kept in dataProvider.
     */
    public PinViewModel_Factory(
            Provider<ApiServices> clientProvider,
            Provider<DriverStateSource> configProvider,
            Provider<DriverRepository> sessionProvider,
            Provider<SocketManager> storageProvider,
            Provider<SyncApi> userProvider,
            Provider<PreferenceStore> profileProvider,
            Provider<DriverNotificationRepository> syncProvider,
            Provider<OrderRepository> deviceProvider,
            Provider<ArrivalActions> repository3Provider
    ) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.syncProvider = syncProvider;
        this.deviceProvider = deviceProvider;
        this.dataProvider = repository3Provider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns a new factory on
     * each call.
     */
    public static PinViewModel_Factory create(
            Provider<ApiServices> clientProvider,
            Provider<DriverStateSource> configProvider,
            Provider<DriverRepository> sessionProvider,
            Provider<SocketManager> storageProvider,
            Provider<SyncApi> userProvider,
            Provider<PreferenceStore> profileProvider,
            Provider<DriverNotificationRepository> syncProvider,
            Provider<OrderRepository> deviceProvider,
            Provider<ArrivalActions> repository3Provider
    ) {
        return new PinViewModel_Factory(
                clientProvider,
                configProvider,
                sessionProvider,
                storageProvider,
                userProvider,
                profileProvider,
                syncProvider,
                deviceProvider,
                repository3Provider);
    }

    @Override
    public Object get() {
        // The arguments follow PinViewModel's constructor order, and each cast matches the generic
        // type of the provider it reads.
        return new PinViewModel(
                (ApiServices) clientProvider.get(),
                (DriverStateSource) configProvider.get(),
                (DriverRepository) sessionProvider.get(),
                (SocketManager) storageProvider.get(),
                (SyncApi) userProvider.get(),
                (PreferenceStore) profileProvider.get(),
                (DriverNotificationRepository) syncProvider.get(),
                (OrderRepository) deviceProvider.get(),
                (ArrivalActions) dataProvider.get());
    }
}
