package app.ui.pin;

import api.ApiServices;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

public final class PinViewModel_Factory implements pi.a_2 {
    public final pi.a_2<ApiServices> clientProvider;
    public final pi.a_2<DriverStateSource> configProvider;
    public final pi.a_2<OrderRepository> deviceProvider;
    public final pi.a_2<ArrivalActions> dataProvider;
    public final pi.a_2<SocketManager> storageProvider;
    public final pi.a_2<DriverNotificationRepository> syncProvider;
    public final pi.a_2<PreferenceStore> profileProvider;
    public final pi.a_2<DriverRepository> sessionProvider;
    public final pi.a_2<SyncApi> userProvider;

    public PinViewModel_Factory(
            pi.a_2<ApiServices> clientProvider,
            pi.a_2<DriverStateSource> configProvider,
            pi.a_2<DriverRepository> sessionProvider,
            pi.a_2<SocketManager> storageProvider,
            pi.a_2<SyncApi> userProvider,
            pi.a_2<PreferenceStore> profileProvider,
            pi.a_2<DriverNotificationRepository> syncProvider,
            pi.a_2<OrderRepository> deviceProvider,
            pi.a_2<ArrivalActions> repository3Provider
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

    public static PinViewModel_Factory create(
            pi.a_2<ApiServices> clientProvider,
            pi.a_2<DriverStateSource> configProvider,
            pi.a_2<DriverRepository> sessionProvider,
            pi.a_2<SocketManager> storageProvider,
            pi.a_2<SyncApi> userProvider,
            pi.a_2<PreferenceStore> profileProvider,
            pi.a_2<DriverNotificationRepository> syncProvider,
            pi.a_2<OrderRepository> deviceProvider,
            pi.a_2<ArrivalActions> repository3Provider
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
