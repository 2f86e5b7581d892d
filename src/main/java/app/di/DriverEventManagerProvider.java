/*
 * Builds a new DriverEventManager on every get. It resolves six dependencies in field order: the
 * Android context, API services, driver state source, driver repository, preference store and
 * order repository. The AppModule is null-checked only after every provider has run.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import api.ApiServices;
import app.driver.DriverEventManager;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.OrderRepository;
import javax.inject.Provider;

public final class DriverEventManagerProvider implements Provider {
    public final AppModule appModule;
    public final Provider<Context> contextProvider;
    public final Provider<ApiServices> dataProvider;
    public final Provider<DriverStateSource> helperProvider;
    public final Provider<DriverRepository> prefsProvider;
    public final Provider<PreferenceStore> configProvider;
    public final Provider<OrderRepository> serviceProvider;

    /**
     * Parameter order here is the order in which get queries the providers. Reordering it changes
     * when each dependency is first created.
     */
    public DriverEventManagerProvider(AppModule appModule, Provider<Context> contextProvider,
            Provider<ApiServices> dataProvider, Provider<DriverStateSource> helperProvider,
            Provider<DriverRepository> prefsProvider, Provider<PreferenceStore> configProvider,
            Provider<OrderRepository> serviceProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.helperProvider = helperProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.appModule;
        // The state source is still fetched below, so its creation and any side effects still
        // happen on every get even though the manager never receives it.
        Context context = this.contextProvider.get();
        ApiServices data = this.dataProvider.get();
        // resolved but not handed to the manager
        this.helperProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        PreferenceStore config = this.configProvider.get();
        OrderRepository service = this.serviceProvider.get();
        Objects.requireNonNull(module);
        // Five of the six resolved values reach the manager, in the constructor's order of
        // context, API services, repository, preference store and order repository.
        return new DriverEventManager(context, data, prefs, config, service);
    }
}
