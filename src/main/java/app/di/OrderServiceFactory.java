/*
 * Builds a DriverOrdersPresenter by drawing an OrderRepository, DriverRepository, PreferenceStore,
 * ApiServices, SyncApi and TelemetryManager from six providers. It passes them to the presenter in
 * that order. The AppModule contributes nothing but a null check, and every get() call yields a
 * new presenter.
 */
package app.di;

import api.ApiServices;

import app.driver.DriverOrdersPresenter;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.util.Objects;

public final class OrderServiceFactory implements javax.inject.Provider {
  public final app.di.AppModule appModule;

  public final javax.inject.Provider<app.order.OrderRepository> repositoryProvider;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public final javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider;

  public final javax.inject.Provider<api.ApiServices> networkProvider;

  /**
   * Supplies the SyncApi that the presenter receives fifth, not an order repository.
   */
  public final javax.inject.Provider<app.driver.SyncApi> orderRepositoryProvider;

  /**
   * Supplies the TelemetryManager, which is passed last to the presenter.
   */
  public final javax.inject.Provider<app.driver.TelemetryManager> statusProvider;

  public OrderServiceFactory(app.di.AppModule appModule, javax.inject.Provider<app.order.OrderRepository> repositoryProvider, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider, javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider, javax.inject.Provider<api.ApiServices> networkProvider, javax.inject.Provider<app.driver.SyncApi> orderRepositoryProvider, javax.inject.Provider<app.driver.TelemetryManager> statusProvider) {
    this.appModule = appModule;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public java.lang.Object get() {
    OrderRepository orderRepository = repositoryProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    ApiServices apiServices = networkProvider.get();
    SyncApi syncApi = orderRepositoryProvider.get();
    TelemetryManager telemetryManager = statusProvider.get();
    // The module check comes after every provider is resolved, so a throwing provider is reported
    // ahead of a missing AppModule.
    Objects.requireNonNull(appModule);
    return new DriverOrdersPresenter(orderRepository, driverRepository, preferenceStore, apiServices, syncApi, telemetryManager);
  }
}
