/*
 * Injection provider that builds an OrderDetailViewModel from fifteen providers. The constructor
 * and the static create method only store the providers; nothing is resolved until get is called.
 * Get asks every provider for its value and passes the values to the view model constructor in a
 * fixed positional order. Each call to get builds a new view model, while whether each dependency
 * is shared or new is left to its own provider. Callers need a cast, because the raw Provider
 * interface makes get return Object.
 */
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
 * Each field holds the provider given at the same position in the constructor, whatever the
 * field's name says. get passes them on in that same position order, so wiring follows position,
 * not names.
 */
public final class OrderDetailViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ApiServices> dataSourceProvider;
    public final javax.inject.Provider<DriverRepository> orderRepositoryProvider;
    public final javax.inject.Provider<OrderRepository> locationRepositoryProvider;
    public final javax.inject.Provider<DriverStateSource> statusRepositoryProvider;
    public final javax.inject.Provider<SocketManager> mapRepositoryProvider;
    public final javax.inject.Provider<ChatMessageSaver> profileInteractorProvider;
    public final javax.inject.Provider<SyncApi> chatRepositoryProvider;
    public final javax.inject.Provider<PreferenceStore> bookingProvider;
    public final javax.inject.Provider<TelemetryManager> routeProvider;
    public final javax.inject.Provider<DriverNotificationRepository> trackingProvider;
    public final javax.inject.Provider<NotificationHandler> notificationProvider;
    public final javax.inject.Provider<RemoteConfigActions> driverProvider;
    public final javax.inject.Provider<ArrivalActions> analyticsProvider;
    public final javax.inject.Provider<AnalyticsTracker> geoProvider;

    /**
     * Stores each provider without calling get on it, so constructing the factory resolves no
     * dependency. Every provider is resolved later, once per get call.
     */
    public OrderDetailViewModelFactory(javax.inject.Provider<Context> provider, javax.inject.Provider<ApiServices> dataSourceProvider, javax.inject.Provider<DriverRepository> orderRepositoryProvider, javax.inject.Provider<OrderRepository> locationRepositoryProvider, javax.inject.Provider<DriverStateSource> statusRepositoryProvider,
                                       javax.inject.Provider<SocketManager> mapRepositoryProvider, javax.inject.Provider<ChatMessageSaver> profileInteractorProvider, javax.inject.Provider<SyncApi> chatRepositoryProvider, javax.inject.Provider<PreferenceStore> bookingProvider, javax.inject.Provider<TelemetryManager> routeProvider,
                                       javax.inject.Provider<DriverNotificationRepository> trackingProvider, javax.inject.Provider<NotificationHandler> notificationProvider, javax.inject.Provider<RemoteConfigActions> driverProvider, javax.inject.Provider<ArrivalActions> analyticsProvider, javax.inject.Provider<AnalyticsTracker> geoProvider) {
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
     * Static entry point equivalent to the constructor. It takes the same fifteen providers in the
     * same order and returns a new factory.
     */
    public static OrderDetailViewModelFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<ApiServices> dataSourceProvider, javax.inject.Provider<DriverRepository> orderRepositoryProvider, javax.inject.Provider<OrderRepository> locationRepositoryProvider, javax.inject.Provider<DriverStateSource> statusRepositoryProvider,
                                                     javax.inject.Provider<SocketManager> mapRepositoryProvider, javax.inject.Provider<ChatMessageSaver> profileInteractorProvider, javax.inject.Provider<SyncApi> chatRepositoryProvider, javax.inject.Provider<PreferenceStore> bookingProvider, javax.inject.Provider<TelemetryManager> routeProvider,
                                                     javax.inject.Provider<DriverNotificationRepository> trackingProvider, javax.inject.Provider<NotificationHandler> notificationProvider, javax.inject.Provider<RemoteConfigActions> driverProvider, javax.inject.Provider<ArrivalActions> analyticsProvider, javax.inject.Provider<AnalyticsTracker> geoProvider) {
        return new OrderDetailViewModelFactory(provider, dataSourceProvider, orderRepositoryProvider, locationRepositoryProvider, statusRepositoryProvider, mapRepositoryProvider,
                profileInteractorProvider, chatRepositoryProvider, bookingProvider, routeProvider, trackingProvider, notificationProvider, driverProvider, analyticsProvider, geoProvider);
    }

    /**
     * Returns Object because the raw Provider interface is implemented. Callers must cast the
     * result to OrderDetailViewModel.
     */
    @Override
    public Object get() {
        // Each provider's get is called exactly once per view model, in order from the context
        // provider through the last analytics-type provider. Reordering these arguments changes
        // which dependency lands in which view model parameter.
        return new OrderDetailViewModel(contextProvider.get(), dataSourceProvider.get(), orderRepositoryProvider.get(), locationRepositoryProvider.get(), statusRepositoryProvider.get(), mapRepositoryProvider.get(),
                profileInteractorProvider.get(), chatRepositoryProvider.get(), bookingProvider.get(), routeProvider.get(), trackingProvider.get(), notificationProvider.get(), driverProvider.get(), analyticsProvider.get(), geoProvider.get());
    }
}
