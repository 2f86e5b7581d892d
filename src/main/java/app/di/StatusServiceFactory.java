/*
 * Creates an app.driver.PaymentNotificationHandler from a DriverRepository, a PreferenceStore,
 * ApiServices and an app.order.PaymentNotificationHandler, each resolved from its provider. The
 * AppModule is only null-checked, after the providers are queried. A new handler is built on every
 * get().
 */
package app.di;

import api.ApiServices;

import app.driver.PaymentNotificationHandler;
import app.driver.PreferenceStore;
import app.order.DriverRepository;

import java.util.Objects;

public final class StatusServiceFactory implements javax.inject.Provider {
  public final app.di.AppModule appModule;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public final javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider;

  public final javax.inject.Provider<api.ApiServices> networkProvider;

  public final javax.inject.Provider<app.order.PaymentNotificationHandler> settingsProvider;

  public StatusServiceFactory(app.di.AppModule appModule, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider, javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider, javax.inject.Provider<api.ApiServices> networkProvider, javax.inject.Provider<app.order.PaymentNotificationHandler> settingsProvider) {
    this.appModule = appModule;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public java.lang.Object get() {
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    ApiServices apiServices = networkProvider.get();
    // Two classes share the simple name PaymentNotificationHandler. The imported app.driver one is
    // constructed, while the fully qualified app.order one comes from settingsProvider and is
    // passed as its fourth argument.
    app.order.PaymentNotificationHandler settingsRepository = settingsProvider.get();
    Objects.requireNonNull(appModule);
    return new PaymentNotificationHandler(driverRepository, preferenceStore, apiServices, settingsRepository);
  }
}
