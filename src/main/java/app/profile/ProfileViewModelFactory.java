/*
 * Provider that builds a new ProfileViewModel on each call to get, using ten injected providers.
 * The constructor and the static create method only store the providers, and nothing is resolved
 * until get runs. get asks each provider once, in field order, and passes the ten results by
 * position, so the argument order must match the ProfileViewModel constructor.
 */
package app.profile;

import javax.inject.Provider;

import android.content.Context;

import api.ApiServices;

import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.AppStatusManager;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

/**
 * Raw Provider, so callers get an Object and must cast it to ProfileViewModel.
 */
public final class ProfileViewModelFactory implements Provider {

    /**
     * Field names do not follow the types they supply, so go by the generic type:
     * billRepositoryProvider yields the AppStatusManager and sessionProvider yields the
     * DriverRepository.
     */
    public final Provider<ApiServices> apiServiceProvider;
    public final Provider<SyncApi> configProvider;
    public final Provider<AppStatusManager> billRepositoryProvider;
    public final Provider<DriverStateSource> preferenceStoreProvider;
    public final Provider<DriverRepository> sessionProvider;
    public final Provider<SocketManager> socketManagerProvider;
    public final Provider<PreferenceStore> sessionConfigProvider;
    public final Provider<DriverNotificationRepository> driverRepositoryProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<Context> contextProvider;


    public ProfileViewModelFactory(Provider<ApiServices> apiServiceProvider, Provider<SyncApi> configProvider,
                                   Provider<AppStatusManager> billRepositoryProvider, Provider<DriverStateSource> preferenceStoreProvider,
                                   Provider<DriverRepository> sessionProvider, Provider<SocketManager> socketManagerProvider,
                                   Provider<PreferenceStore> sessionConfigProvider, Provider<DriverNotificationRepository> driverRepositoryProvider,
                                   Provider<OrderRepository> orderRepositoryProvider, Provider<Context> contextProvider) {

        // Providers are stored as given with no null check, so a null provider fails only when get
        // dereferences it.
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
        this.billRepositoryProvider = billRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.sessionProvider = sessionProvider;
        this.socketManagerProvider = socketManagerProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static ProfileViewModelFactory create(Provider<ApiServices> apiServiceProvider, Provider<SyncApi> configProvider,
                                                 Provider<AppStatusManager> billRepositoryProvider, Provider<DriverStateSource> preferenceStoreProvider,
                                                 Provider<DriverRepository> sessionProvider, Provider<SocketManager> socketManagerProvider,
                                                 Provider<PreferenceStore> sessionConfigProvider,
                                                 Provider<DriverNotificationRepository> driverRepositoryProvider,
                                                 Provider<OrderRepository> orderRepositoryProvider,
                                                 Provider<Context> contextProvider) {

        return new ProfileViewModelFactory(apiServiceProvider, configProvider, billRepositoryProvider, preferenceStoreProvider,
                sessionProvider, socketManagerProvider, sessionConfigProvider, driverRepositoryProvider, orderRepositoryProvider,
                contextProvider);
    }

    @Override
    public Object get() {
        // Every provider is queried on each call to get, so whether view models share these
        // collaborators depends on how each provider is scoped.
        ApiServices apiServices = apiServiceProvider.get();
        SyncApi syncApi = configProvider.get();
        AppStatusManager billRepository = billRepositoryProvider.get();
        DriverStateSource driverStateSource = preferenceStoreProvider.get();
        DriverRepository driverRepository = sessionProvider.get();
        SocketManager socketManager = socketManagerProvider.get();
        PreferenceStore preferenceStore = sessionConfigProvider.get();
        DriverNotificationRepository driverNotificationRepository = driverRepositoryProvider.get();
        OrderRepository orderRepository = orderRepositoryProvider.get();
        Context context = contextProvider.get();
        // Argument order: api services, sync api, app status manager, driver state source, driver
        // repository, socket manager, preference store, notification repository, order repository,
        // context.
        return new ProfileViewModel(apiServices,
                syncApi,
                billRepository,
                driverStateSource,
                driverRepository,
                socketManager,
                preferenceStore,
                driverNotificationRepository,
                orderRepository,
                context);
    }
}
