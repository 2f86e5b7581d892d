package app.di;

import android.content.Context;

import api.ApiServices;

import app.driver.PointProofUploadManager;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.util.Objects;

/**
 * Builds a new PointProofUploadManager on every get() and caches nothing. Provider names do not
 * match what they yield: dataSourceProvider gives DriverRepository, networkProvider gives
 * ApiServices, dispatcherProvider gives PreferenceStore.
 */
public final class ServiceFactory implements pi.a_2 {
  public final app.di.AppModule appModule;

  public final pi.a_2<android.content.Context> contextProvider;

  public final pi.a_2<app.order.OrderRepository> repositoryProvider;

  public final pi.a_2<app.order.DriverRepository> dataSourceProvider;

  public final pi.a_2<api.ApiServices> networkProvider;

  public final pi.a_2<app.driver.PreferenceStore> dispatcherProvider;

  public ServiceFactory(app.di.AppModule appModule, pi.a_2<android.content.Context> contextProvider, pi.a_2<app.order.OrderRepository> repositoryProvider, pi.a_2<app.order.DriverRepository> dataSourceProvider, pi.a_2<api.ApiServices> networkProvider, pi.a_2<app.driver.PreferenceStore> dispatcherProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * All five providers run before the module null check, so a null module is reported only after
   * every dependency has been created.
   */
  @Override
  public java.lang.Object get() {
    Context context = contextProvider.get();
    OrderRepository orderRepository = repositoryProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    ApiServices apiServices = networkProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    Objects.requireNonNull(appModule);
    return new PointProofUploadManager(context, orderRepository, driverRepository, apiServices, preferenceStore);
  }
}
