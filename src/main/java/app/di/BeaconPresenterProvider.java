/*
 * Builds a new BeaconPresenter on every get from the API services, the driver repository and the
 * preference store, each resolved through its own provider. The AppModule is null-checked only
 * after all three are resolved, and it is not passed to the presenter.
 */
package app.di;

import java.util.Objects;

import api.ApiServices;
import app.driver.BeaconPresenter;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import javax.inject.Provider;

public final class BeaconPresenterProvider implements Provider {
    public final AppModule appModule;
    public final Provider<ApiServices> clientProvider;
    public final Provider<DriverRepository> prefsProvider;
    public final Provider<PreferenceStore> configProvider;

    public BeaconPresenterProvider(AppModule appModule, Provider<ApiServices> clientProvider,
            Provider<DriverRepository> prefsProvider, Provider<PreferenceStore> configProvider) {
        this.appModule = appModule;
        this.clientProvider = clientProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.appModule;
        ApiServices client = this.clientProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        PreferenceStore config = this.configProvider.get();
        Objects.requireNonNull(module);
        // The arguments follow the presenter's constructor order, which matches the order the
        // providers were queried.
        return new BeaconPresenter(client, prefs, config);
    }
}
