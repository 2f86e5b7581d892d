/*
 * Builds a new app.driver.TelemetryManagerImpl on each get() from five injected providers, passed
 * in the order OrderRepository, ApiServices, DriverRepository, PreferenceStore, SyncApi. A sixth
 * provider yields a Context, and module holds the AppModule.
 */
package app.di;

import android.content.Context;

import api.ApiServices;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import javax.inject.Provider;
import app.order.DriverRepository;
import app.order.OrderRepository;

public final class OrderRepositoryFactory implements Provider<app.driver.TelemetryManagerImpl> {
  public final app.di.AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OrderRepository> connectivityProvider;

  public final Provider<ApiServices> authTokenProvider;

  public final Provider<DriverRepository> preferencesProvider;

  public final Provider<PreferenceStore> localRepositoryProvider;

  public final Provider<SyncApi> settingsProvider;

  public OrderRepositoryFactory(app.di.AppModule module, Provider<Context> contextProvider,
      Provider<OrderRepository> connectivityProvider, Provider<ApiServices> authTokenProvider,
      Provider<DriverRepository> preferencesProvider,
      Provider<PreferenceStore> localRepositoryProvider, Provider<SyncApi> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityProvider = connectivityProvider;
    this.authTokenProvider = authTokenProvider;
    this.preferencesProvider = preferencesProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public app.driver.TelemetryManagerImpl get() {
    // the context is requested but not passed on
    Context context = contextProvider.get();
    // Providers are called one by one in this order; if any throws, the later ones are never asked
    // and no manager is built. Caching, if any, belongs to the providers, since this factory keeps
    // none of the objects it resolves and every call returns a fresh manager.
    OrderRepository connectivity = connectivityProvider.get();
    ApiServices authToken = authTokenProvider.get();
    DriverRepository preferences = preferencesProvider.get();
    PreferenceStore localRepository = localRepositoryProvider.get();
    SyncApi settings = settingsProvider.get();
    return new app.driver.TelemetryManagerImpl(connectivity, authToken, preferences, localRepository, settings);
  }
}
