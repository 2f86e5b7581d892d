/*
 * Builds a new ArrivalPresenter on every get from four dependencies, each resolved through its own
 * provider. The AppModule is only null-checked and takes no part in construction. The four
 * providers are queried in a fixed order before that check, so a null module is detected only
 * after all of them have run.
 */
package app.di;

import java.util.Objects;

import app.driver.ArrivalPresenter;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverRepository;
import app.order.OrderRepository;
import javax.inject.Provider;

public final class ArrivalPresenterProvider implements Provider {
    public final AppModule appModule;
    public final Provider<PreferenceStore> configProvider;
    public final Provider<DriverRepository> prefsProvider;
    public final Provider<OrderRepository> serviceProvider;
    public final Provider<SyncApi> repoProvider;

    public ArrivalPresenterProvider(AppModule appModule, Provider<PreferenceStore> configProvider,
            Provider<DriverRepository> prefsProvider, Provider<OrderRepository> serviceProvider,
            Provider<SyncApi> repoProvider) {
        this.appModule = appModule;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.serviceProvider = serviceProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.appModule;
        PreferenceStore config = this.configProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        OrderRepository service = this.serviceProvider.get();
        SyncApi repo = this.repoProvider.get();
        Objects.requireNonNull(module);
        // The presenter takes its arguments in its own order, the driver repository first and then
        // the preference store. Swapping these two would not compile, because their types differ.
        return new ArrivalPresenter(prefs, config, service, repo);
    }
}
