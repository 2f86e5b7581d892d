package orderhistory;

import api.ApiServices;

import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;

import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;

import app.socket.SocketManager;

/**
 * Provider-based factory; each get() builds a new OrderHistoryViewModel from the current values of
 * its ten providers.
 */
public final class OrderHistoryViewModelFactory implements pi.a_2 {
    /**
     * Field names do not match what they provide (resourceProvider supplies the SocketManager); go
     * by the generic type.
     */
    public final pi.a_2<ApiServices> apiClientProvider;
    public final pi.a_2<DriverStateSource> userSessionProvider;
    public final pi.a_2<DriverRepository> localCacheProvider;
    public final pi.a_2<SocketManager> resourceProvider;
    public final pi.a_2<OrderRepository> orderRepositoryProvider;
    public final pi.a_2<SyncApi> taskStoreProvider;
    public final pi.a_2<PreferenceStore> configStoreProvider;
    public final pi.a_2<TelemetryManager> settingsStoreProvider;
    public final pi.a_2<DriverNotificationRepository> syncStoreProvider;
    public final pi.a_2<NotificationHandler> logStoreProvider;

    public OrderHistoryViewModelFactory(pi.a_2<ApiServices> apiClientProvider, pi.a_2<DriverStateSource> userSessionProvider, pi.a_2<DriverRepository> localCacheProvider, pi.a_2<SocketManager> resourceProvider, pi.a_2<OrderRepository> orderRepositoryProvider, pi.a_2<SyncApi> taskStoreProvider, pi.a_2<PreferenceStore> configStoreProvider, pi.a_2<TelemetryManager> settingsStoreProvider, pi.a_2<DriverNotificationRepository> syncStoreProvider, pi.a_2<NotificationHandler> logStoreProvider) {
        this.apiClientProvider = apiClientProvider;
        this.userSessionProvider = userSessionProvider;
        this.localCacheProvider = localCacheProvider;
        this.resourceProvider = resourceProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.taskStoreProvider = taskStoreProvider;
        this.configStoreProvider = configStoreProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.syncStoreProvider = syncStoreProvider;
        this.logStoreProvider = logStoreProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static OrderHistoryViewModelFactory create(pi.a_2<ApiServices> apiClientProvider, pi.a_2<DriverStateSource> userSessionProvider, pi.a_2<DriverRepository> localCacheProvider, pi.a_2<SocketManager> resourceProvider, pi.a_2<OrderRepository> orderRepositoryProvider, pi.a_2<SyncApi> taskStoreProvider, pi.a_2<PreferenceStore> configStoreProvider, pi.a_2<TelemetryManager> settingsStoreProvider, pi.a_2<DriverNotificationRepository> syncStoreProvider, pi.a_2<NotificationHandler> logStoreProvider) {
        return new OrderHistoryViewModelFactory(apiClientProvider, userSessionProvider, localCacheProvider, resourceProvider, orderRepositoryProvider, taskStoreProvider, configStoreProvider, settingsStoreProvider, syncStoreProvider, logStoreProvider);
    }

    @Override
    public Object get() {
        // Arguments are passed by position, so this order must match the OrderHistoryViewModel
        // constructor: ApiServices, DriverStateSource, DriverRepository, SocketManager,
        // OrderRepository, SyncApi, PreferenceStore, TelemetryManager,
        // DriverNotificationRepository, NotificationHandler.
        return new OrderHistoryViewModel(this.apiClientProvider.get(), this.userSessionProvider.get(), this.localCacheProvider.get(), this.resourceProvider.get(), this.orderRepositoryProvider.get(), this.taskStoreProvider.get(), this.configStoreProvider.get(), this.settingsStoreProvider.get(), this.syncStoreProvider.get(), this.logStoreProvider.get());
    }
}
