/*
 * Provider that builds a new OrderHistoryViewModel on each get() call, resolving all ten
 * constructor dependencies from their own Provider at that moment. The static create method does
 * the same as the constructor. The field names differ from the types they supply, so the
 * constructor's argument order, not the names, decides which dependency goes where;
 * localCacheProvider, for example, supplies the DriverRepository.
 */
package orderhistory;

import javax.inject.Provider;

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
 * Implements the raw Provider type, so get() returns Object and callers have to cast the result to
 * OrderHistoryViewModel.
 */
public final class OrderHistoryViewModelFactory implements Provider {
    public final Provider<ApiServices> apiClientProvider;
    public final Provider<DriverStateSource> userSessionProvider;
    public final Provider<DriverRepository> localCacheProvider;
    public final Provider<SocketManager> resourceProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<SyncApi> taskStoreProvider;
    public final Provider<PreferenceStore> configStoreProvider;
    public final Provider<TelemetryManager> settingsStoreProvider;
    public final Provider<DriverNotificationRepository> syncStoreProvider;
    public final Provider<NotificationHandler> logStoreProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public OrderHistoryViewModelFactory(Provider<ApiServices> apiClientProvider, Provider<DriverStateSource> userSessionProvider, Provider<DriverRepository> localCacheProvider, Provider<SocketManager> resourceProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SyncApi> taskStoreProvider, Provider<PreferenceStore> configStoreProvider, Provider<TelemetryManager> settingsStoreProvider, Provider<DriverNotificationRepository> syncStoreProvider, Provider<NotificationHandler> logStoreProvider) {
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

    public static OrderHistoryViewModelFactory create(Provider<ApiServices> apiClientProvider, Provider<DriverStateSource> userSessionProvider, Provider<DriverRepository> localCacheProvider, Provider<SocketManager> resourceProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SyncApi> taskStoreProvider, Provider<PreferenceStore> configStoreProvider, Provider<TelemetryManager> settingsStoreProvider, Provider<DriverNotificationRepository> syncStoreProvider, Provider<NotificationHandler> logStoreProvider) {
        return new OrderHistoryViewModelFactory(apiClientProvider, userSessionProvider, localCacheProvider, resourceProvider, orderRepositoryProvider, taskStoreProvider, configStoreProvider, settingsStoreProvider, syncStoreProvider, logStoreProvider);
    }

    @Override
    public Object get() {
        // Each call yields a new ViewModel and asks every provider again, so whether dependencies
        // are shared between ViewModels depends on how those providers are scoped.
        return new OrderHistoryViewModel(this.apiClientProvider.get(), this.userSessionProvider.get(), this.localCacheProvider.get(), this.resourceProvider.get(), this.orderRepositoryProvider.get(), this.taskStoreProvider.get(), this.configStoreProvider.get(), this.settingsStoreProvider.get(), this.syncStoreProvider.get(), this.logStoreProvider.get());
    }
}
