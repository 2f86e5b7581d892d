/*
 * Injection provider that builds OrderRejectViewModel instances. It holds one provider for each of
 * the view model's eight dependencies. On each get() it resolves all of them and passes them to
 * the constructor in a fixed order. The field names do not match the types they provide, e.g.
 * orderRepositoryProvider supplies a DriverStateSource, so go by the declared types, and by
 * position when wiring. Construction happens through create or the constructor, and both take the
 * providers in the same order.
 */
package app.packages;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import javax.inject.Provider;

public final class PackageViewModelFactory implements Provider {

    public final Provider<ApiServices> apiProvider;
    public final Provider<DriverStateSource> orderRepositoryProvider;
    public final Provider<DriverRepository> packageDaoProvider;
    public final Provider<SocketManager> pointRepositoryProvider;
    public final Provider<OrderRepository> packageRepositoryProvider;
    public final Provider<SyncApi> orderServiceProvider;
    public final Provider<PreferenceStore> resourceProvider;
    public final Provider<DriverNotificationRepository> dispatcherProvider;

    /**
     * Static entry point that takes the same arguments, in the same order, as the constructor.
     */
    public static PackageViewModelFactory create(Provider<ApiServices> apiProvider, Provider<DriverStateSource> orderRepositoryProvider, Provider<DriverRepository> packageDaoProvider, Provider<SocketManager> pointRepositoryProvider, Provider<OrderRepository> packageRepositoryProvider, Provider<SyncApi> orderServiceProvider, Provider<PreferenceStore> resourceProvider, Provider<DriverNotificationRepository> dispatcherProvider) {
        return new PackageViewModelFactory(apiProvider, orderRepositoryProvider, packageDaoProvider, pointRepositoryProvider, packageRepositoryProvider, orderServiceProvider, resourceProvider, dispatcherProvider);
    }

    /**
     * The raw Provider type makes get() return Object, so callers cast the result to
     * OrderRejectViewModel.
     */
    @Override
    public Object get() {
        // Resolves every dependency on each call, so each get() builds a new view model from
        // whatever the providers hand out at that moment.
        ApiServices apiServices = this.apiProvider.get();
        DriverStateSource orderRepository = this.orderRepositoryProvider.get();
        DriverRepository packageDao = this.packageDaoProvider.get();
        SocketManager pointRepository = this.pointRepositoryProvider.get();
        OrderRepository packageRepository = this.packageRepositoryProvider.get();
        SyncApi orderService = this.orderServiceProvider.get();
        PreferenceStore preferenceStore = this.resourceProvider.get();
        DriverNotificationRepository dispatchers = this.dispatcherProvider.get();
        // The argument order must match OrderRejectViewModel's constructor position by position,
        // because several neighbours could easily be swapped when editing.
        return new OrderRejectViewModel(apiServices, orderRepository, packageDao, pointRepository, packageRepository, orderService, preferenceStore, dispatchers);
    }

    public PackageViewModelFactory(Provider<ApiServices> apiProvider, Provider<DriverStateSource> orderRepositoryProvider, Provider<DriverRepository> packageDaoProvider, Provider<SocketManager> pointRepositoryProvider, Provider<OrderRepository> packageRepositoryProvider, Provider<SyncApi> orderServiceProvider, Provider<PreferenceStore> resourceProvider, Provider<DriverNotificationRepository> dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.packageDaoProvider = packageDaoProvider;
        this.pointRepositoryProvider = pointRepositoryProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
