package app.di;

import android.content.Context;

import api.ApiServices;

import app.driver.OfflineManager;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.OfflineItemRepository;

import java.util.Objects;

/**
 * Builds a new OfflineManager on every get() and caches nothing. remoteProvider yields
 * OfflineItemRepository and dispatcherProvider yields PreferenceStore, whatever the names suggest.
 */
public final class DeliveryServiceFactory implements pi.a_2 {
  public final app.di.AppModule appModule;

  public final pi.a_2<android.content.Context> contextProvider;

  public final pi.a_2<api.ApiServices> networkProvider;

  public final pi.a_2<app.order.OfflineItemRepository> remoteProvider;

  public final pi.a_2<app.order.DriverRepository> dataSourceProvider;

  public final pi.a_2<app.driver.PreferenceStore> dispatcherProvider;

  public DeliveryServiceFactory(app.di.AppModule appModule, pi.a_2<android.content.Context> contextProvider, pi.a_2<api.ApiServices> networkProvider, pi.a_2<app.order.OfflineItemRepository> remoteProvider, pi.a_2<app.order.DriverRepository> dataSourceProvider, pi.a_2<app.driver.PreferenceStore> dispatcherProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.remoteProvider = remoteProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every provider is resolved first and the module is null-checked last, so a null module fails
   * only after all five dependencies exist.
   */
  @Override
  public java.lang.Object get() {
    Context context = contextProvider.get();
    ApiServices apiServices = networkProvider.get();
    OfflineItemRepository offlineItemRepository = remoteProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    Objects.requireNonNull(appModule);
    return new OfflineManager(context, apiServices, offlineItemRepository, driverRepository, preferenceStore);
  }
}
