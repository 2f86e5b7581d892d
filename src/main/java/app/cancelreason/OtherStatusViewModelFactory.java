/*
 * Dependency-injection provider that builds a new OtherStatusViewModel on every get(), taking one
 * value from each of its eight providers at that moment. Holding providers rather than values
 * means nothing is fetched until a view model is requested.
 */
package app.cancelreason;

import javax.inject.Provider;

import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import api.ApiServices;

/**
 * Because Provider is used as a raw type, get() returns Object and callers must cast the result.
 */
public final class OtherStatusViewModelFactory implements Provider {
    /**
     * The field names do not match what the fields hold; each field's generic type shows what it
     * supplies, for example navigatorProvider supplies DriverStateSource and tracker supplies
     * DriverNotificationRepository.
     */
    public final Provider<ApiServices> repositoryProvider;
    public final Provider<DriverStateSource> navigatorProvider;
    public final Provider<DriverRepository> clientProvider;
    public final Provider<SocketManager> reasonProvider;
    public final Provider<SyncApi> apiProvider;
    public final Provider<PreferenceStore> settingsProvider;
    public final Provider<OrderRepository> storeProvider;
    public final Provider<DriverNotificationRepository> tracker;

    public OtherStatusViewModelFactory(
            Provider<ApiServices> provider,
            Provider<DriverStateSource> provider2,
            Provider<DriverRepository> provider3,
            Provider<SocketManager> provider4,
            Provider<SyncApi> provider5,
            Provider<PreferenceStore> provider6,
            Provider<OrderRepository> provider7,
            Provider<DriverNotificationRepository> provider8) {
        this.repositoryProvider = provider;
        this.navigatorProvider = provider2;
        this.clientProvider = provider3;
        this.reasonProvider = provider4;
        this.apiProvider = provider5;
        this.settingsProvider = provider6;
        this.storeProvider = provider7;
        this.tracker = provider8;
    }

    /**
     * Static equivalent of the constructor, taking the same providers in the same order.
     */
    public static OtherStatusViewModelFactory newInstance(
            Provider<ApiServices> provider,
            Provider<DriverStateSource> provider2,
            Provider<DriverRepository> provider3,
            Provider<SocketManager> provider4,
            Provider<SyncApi> provider5,
            Provider<PreferenceStore> provider6,
            Provider<OrderRepository> provider7,
            Provider<DriverNotificationRepository> provider8) {
        return new OtherStatusViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Each call asks every provider again and constructs a fresh view model. Whether the
     * dependencies are shared between calls depends on the providers themselves.
     */
    @Override
    public Object get() {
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
