package app.di;

import api.ApiServices;

import app.driver.PaymentNotificationHandler;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.SettingsRepository;

import java.util.Objects;

/**
 * Builds a new PaymentNotificationHandler per get(). dataSourceProvider yields DriverRepository
 * and dispatcherProvider PreferenceStore, despite their names.
 */
public final class StatusServiceFactory implements pi.a_2 {
  public final app.di.AppModule appModule;

  public final pi.a_2<app.order.DriverRepository> dataSourceProvider;

  public final pi.a_2<app.driver.PreferenceStore> dispatcherProvider;

  public final pi.a_2<api.ApiServices> networkProvider;

  public final pi.a_2<app.order.SettingsRepository> settingsProvider;

  public StatusServiceFactory(app.di.AppModule appModule, pi.a_2<app.order.DriverRepository> dataSourceProvider, pi.a_2<app.driver.PreferenceStore> dispatcherProvider, pi.a_2<api.ApiServices> networkProvider, pi.a_2<app.order.SettingsRepository> settingsProvider) {
    this.appModule = appModule;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Providers are resolved in constructor order before the module null check.
   */
  @Override
  public java.lang.Object get() {
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    ApiServices apiServices = networkProvider.get();
    SettingsRepository settingsRepository = settingsProvider.get();
    Objects.requireNonNull(appModule);
    return new PaymentNotificationHandler(driverRepository, preferenceStore, apiServices, settingsRepository);
  }
}
