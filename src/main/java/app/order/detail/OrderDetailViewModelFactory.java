package app.order.detail;

import android.content.Context;

import api.ApiServices;
import app.driver.ArrivalActions;
import app.driver.NotificationHandler;
import app.driver.TelemetryManager;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.firebase.AnalyticsTracker;
import app.firebase.RemoteConfigActions;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.driver.SyncApi;

/**
 * Every get() builds a new OrderDetailViewModel and calls get() on all fifteen providers at that
 * moment. Nothing is cached here.
 */
public final class OrderDetailViewModelFactory implements pi.a_2 {
    /**
     * Go by each field's type, not its name: for example, geoProvider supplies AnalyticsTracker
     * and orderRepositoryProvider supplies DriverRepository.
     */
    public final pi.a_2<Context> contextProvider;
    public final pi.a_2<ApiServices> dataSourceProvider;
    public final pi.a_2<DriverRepository> orderRepositoryProvider;
    public final pi.a_2<OrderRepository> locationRepositoryProvider;
    public final pi.a_2<DriverStateSource> statusRepositoryProvider;
    public final pi.a_2<SocketManager> mapRepositoryProvider;
    public final pi.a_2<ChatMessageSaver> profileInteractorProvider;
    public final pi.a_2<SyncApi> chatRepositoryProvider;
    public final pi.a_2<PreferenceStore> bookingProvider;
    public final pi.a_2<TelemetryManager> routeProvider;
    public final pi.a_2<DriverNotificationRepository> trackingProvider;
    public final pi.a_2<NotificationHandler> notificationProvider;
    public final pi.a_2<RemoteConfigActions> driverProvider;
    public final pi.a_2<ArrivalActions> analyticsProvider;
    public final pi.a_2<AnalyticsTracker> geoProvider;

    /**
     * Each parameter is stored one-to-one. get() passes them to the view model in this same order,
     * so a new dependency needs the same position here, in create and in get().
     */
    public OrderDetailViewModelFactory(pi.a_2<Context> provider, pi.a_2<ApiServices> dataSourceProvider, pi.a_2<DriverRepository> orderRepositoryProvider, pi.a_2<OrderRepository> locationRepositoryProvider, pi.a_2<DriverStateSource> statusRepositoryProvider,
                                       pi.a_2<SocketManager> mapRepositoryProvider, pi.a_2<ChatMessageSaver> profileInteractorProvider, pi.a_2<SyncApi> chatRepositoryProvider, pi.a_2<PreferenceStore> bookingProvider, pi.a_2<TelemetryManager> routeProvider,
                                       pi.a_2<DriverNotificationRepository> trackingProvider, pi.a_2<NotificationHandler> notificationProvider, pi.a_2<RemoteConfigActions> driverProvider, pi.a_2<ArrivalActions> analyticsProvider, pi.a_2<AnalyticsTracker> geoProvider) {
        this.contextProvider = provider;
        this.dataSourceProvider = dataSourceProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.mapRepositoryProvider = mapRepositoryProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.bookingProvider = bookingProvider;
        this.routeProvider = routeProvider;
        this.trackingProvider = trackingProvider;
        this.notificationProvider = notificationProvider;
        this.driverProvider = driverProvider;
        this.analyticsProvider = analyticsProvider;
        this.geoProvider = geoProvider;
    }

    /**
     * Takes the constructor's arguments in the same order and only forwards them.
     */
    public static OrderDetailViewModelFactory create(pi.a_2<Context> provider, pi.a_2<ApiServices> dataSourceProvider, pi.a_2<DriverRepository> orderRepositoryProvider, pi.a_2<OrderRepository> locationRepositoryProvider, pi.a_2<DriverStateSource> statusRepositoryProvider,
                                                     pi.a_2<SocketManager> mapRepositoryProvider, pi.a_2<ChatMessageSaver> profileInteractorProvider, pi.a_2<SyncApi> chatRepositoryProvider, pi.a_2<PreferenceStore> bookingProvider, pi.a_2<TelemetryManager> routeProvider,
                                                     pi.a_2<DriverNotificationRepository> trackingProvider, pi.a_2<NotificationHandler> notificationProvider, pi.a_2<RemoteConfigActions> driverProvider, pi.a_2<ArrivalActions> analyticsProvider, pi.a_2<AnalyticsTracker> geoProvider) {
        return new OrderDetailViewModelFactory(provider, dataSourceProvider, orderRepositoryProvider, locationRepositoryProvider, statusRepositoryProvider, mapRepositoryProvider,
                profileInteractorProvider, chatRepositoryProvider, bookingProvider, routeProvider, trackingProvider, notificationProvider, driverProvider, analyticsProvider, geoProvider);
    }

    @Override
    public Object get() {
        return new OrderDetailViewModel(contextProvider.get(), dataSourceProvider.get(), orderRepositoryProvider.get(), locationRepositoryProvider.get(), statusRepositoryProvider.get(), mapRepositoryProvider.get(),
                profileInteractorProvider.get(), chatRepositoryProvider.get(), bookingProvider.get(), routeProvider.get(), trackingProvider.get(), notificationProvider.get(), driverProvider.get(), analyticsProvider.get(), geoProvider.get());
    }
}
