/*
 * Assembles an OfflineManager by resolving five dependencies from their providers: the Context,
 * ApiServices, OfflineItemRepository, DriverRepository and PreferenceStore. It passes them to the
 * OfflineManager constructor in that order. The AppModule is kept only for a null check, and each
 * get() call builds a new OfflineManager.
 */
package app.di;

import android.content.Context;

import api.ApiServices;

import app.driver.OfflineManager;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.OfflineItemRepository;

import java.util.Objects;

public final class DeliveryServiceFactory implements javax.inject.Provider {
  public final app.di.AppModule appModule;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public final javax.inject.Provider<api.ApiServices> networkProvider;

  public final javax.inject.Provider<app.order.OfflineItemRepository> remoteProvider;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public final javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider;

  public DeliveryServiceFactory(app.di.AppModule appModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<api.ApiServices> networkProvider, javax.inject.Provider<app.order.OfflineItemRepository> remoteProvider, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider, javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.remoteProvider = remoteProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public java.lang.Object get() {
    // All providers are resolved before the module check, so a failing dependency surfaces before
    // a null AppModule would.
    Context context = contextProvider.get();
    ApiServices apiServices = networkProvider.get();
    OfflineItemRepository offlineItemRepository = remoteProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    Objects.requireNonNull(appModule);
    // The field names remoteProvider, dataSourceProvider and dispatcherProvider do not describe
    // the types they supply. When rewiring, match arguments by type and by constructor position.
    return new OfflineManager(context, apiServices, offlineItemRepository, driverRepository, preferenceStore);
  }
}
