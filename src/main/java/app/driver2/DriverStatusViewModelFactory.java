/*
 * Builds DriverStatusViewModel instances for injection. It holds one provider per constructor
 * parameter, and on each get() it pulls a fresh value from all thirteen and passes them by
 * position. The pairing rests on position alone: repositoryProvider supplies the ApiServices,
 * shiftProvider the DriverRepository, and so on in the view model's parameter order.
 */
package app.driver2;

import android.content.Context;

import javax.inject.Provider;

import api.ApiServices;
import app.driver.AcknowledgeService;
import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.order.DeviceLogRepository;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

/**
 * Implements the raw Provider, so get() returns Object and callers must cast the result to
 * DriverStatusViewModel.
 */
public final class DriverStatusViewModelFactory implements Provider {
    /**
     * Each provider field is assigned once in the constructor, and get() reads each one once per
     * call.
     */
    public final Provider<ApiServices> repositoryProvider;
    public final Provider<DriverRepository> shiftProvider;
    public final Provider<OrderRepository> driverProvider;
    public final Provider<DriverStateSource> callProvider;
    public final Provider<DriverNotificationRepository> stateProvider;
    public final Provider<SocketManager> timeProvider;
    public final Provider<AcknowledgeService> prefsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SyncApi> apiProvider;
    public final Provider<PreferenceStore> orderProvider;
    public final Provider<TelemetryManager> settingsProvider;
    public final Provider<NotificationHandler> workerProvider;
    public final Provider<DeviceLogRepository> dbProvider;

    /**
     * The providers are stored without any check, so a null one fails only when get() calls it.
     */
    public DriverStatusViewModelFactory(
            Provider<ApiServices> repositoryProvider,
            Provider<DriverRepository> shiftProvider,
            Provider<OrderRepository> driverProvider,
            Provider<DriverStateSource> callProvider,
            Provider<DriverNotificationRepository> stateProvider,
            Provider< SocketManager> timeProvider,
            Provider<AcknowledgeService> prefsProvider,
            Provider< Context> contextProvider,
            Provider<SyncApi> apiProvider,
            Provider<PreferenceStore> orderProvider,
            Provider<TelemetryManager> settingsProvider,
            Provider<NotificationHandler> workerProvider,
            Provider<DeviceLogRepository> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.shiftProvider = shiftProvider;
        this.driverProvider = driverProvider;
        this.callProvider = callProvider;
        this.stateProvider = stateProvider;
        this.timeProvider = timeProvider;
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.orderProvider = orderProvider;
        this.settingsProvider = settingsProvider;
        this.workerProvider = workerProvider;
        this.dbProvider = dbProvider;
    }

    /**
     * This static shortcut passes its arguments to the constructor in the same order.
     */
    public static DriverStatusViewModelFactory create(
            Provider<ApiServices> repositoryProvider,
            Provider<DriverRepository> shiftProvider,
            Provider<OrderRepository> driverProvider,
            Provider<DriverStateSource> callProvider,
            Provider<DriverNotificationRepository> stateProvider,
            Provider< SocketManager> timeProvider,
            Provider< AcknowledgeService> prefsProvider,
            Provider< Context> contextProvider,
            Provider<SyncApi> apiProvider,
            Provider<PreferenceStore> orderProvider,
            Provider<TelemetryManager> settingsProvider,
            Provider<NotificationHandler> workerProvider,
            Provider<DeviceLogRepository> dbProvider) {
        return  new DriverStatusViewModelFactory(
                repositoryProvider,
                shiftProvider,
                driverProvider,
                callProvider,
                stateProvider,
                timeProvider,
                prefsProvider,
                contextProvider,
                apiProvider,
                orderProvider,
                settingsProvider,
                workerProvider,
                dbProvider);
    }

    @Override
    public Object get() {
        // No instance is cached. Each call reruns the view model constructor and its side effects,
        // such as the order fetch when online and publishing the stored orders. Each provider's
        // get() is called once per call, in argument order.
        return new DriverStatusViewModel(
                repositoryProvider.get(),
                shiftProvider.get(),
               driverProvider.get(),
                callProvider.get(),
                stateProvider.get(),
               timeProvider.get(),
                prefsProvider.get(),
                contextProvider.get(),
                apiProvider.get(),
                orderProvider.get(),
               settingsProvider.get(),
                workerProvider.get(),
               dbProvider.get());
    }
}
