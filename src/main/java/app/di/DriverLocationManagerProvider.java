/*
 * Builds a new DriverLocationManager on every get from dependencies resolved through eight
 * providers. In order, these are the context, API services, location DAO bundle, preference store,
 * order repository, notification actions, driver repository and device log repository. The
 * notification actions are resolved but not passed on, so the manager receives seven values. The
 * AppModule is only null-checked, after every provider has been queried.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import api.ApiServices;
import app.driver.DriverLocationManager;
import app.driver.PreferenceStore;
import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverLocationDaos;
import app.order.DriverRepository;
import app.order.OrderRepository;
import javax.inject.Provider;

public final class DriverLocationManagerProvider implements Provider {
    public final AppModule appModule;
    public final Provider<Context> contextProvider;
    public final Provider<ApiServices> sessionProvider;
    public final Provider<DriverLocationDaos> hostProvider;
    public final Provider<PreferenceStore> configProvider;
    public final Provider<OrderRepository> serviceProvider;
    public final Provider<NotificationActions> pressureProvider;
    public final Provider<DriverRepository> prefsProvider;
    public final Provider<DeviceLogRepository> extraProvider;

    /**
     * Provider parameters are stored one-to-one in same-named fields. Get reads them in this
     * declaration order, which fixes the order in which the dependencies are first created.
     */
    public DriverLocationManagerProvider(AppModule appModule, Provider<Context> contextProvider,
            Provider<ApiServices> sessionProvider, Provider<DriverLocationDaos> hostProvider,
            Provider<PreferenceStore> configProvider, Provider<OrderRepository> serviceProvider,
            Provider<NotificationActions> pressureProvider, Provider<DriverRepository> prefsProvider,
            Provider<DeviceLogRepository> extraProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.hostProvider = hostProvider;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
        this.pressureProvider = pressureProvider;
        this.prefsProvider = prefsProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.appModule;
        Context context = this.contextProvider.get();
        ApiServices session = this.sessionProvider.get();
        DriverLocationDaos host = this.hostProvider.get();
        PreferenceStore config = this.configProvider.get();
        OrderRepository service = this.serviceProvider.get();
        // resolved but not handed to the manager
        this.pressureProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        DeviceLogRepository extra = this.extraProvider.get();
        Objects.requireNonNull(module);
        // Argument order follows the manager's constructor: the context, API services, DAO bundle,
        // preference store and order repository, then the driver repository and device log
        // repository.
        return new DriverLocationManager(context, session, host, config, service, prefs, extra);
    }
}
