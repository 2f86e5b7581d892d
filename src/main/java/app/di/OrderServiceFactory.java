package app.di;

import api.ApiServices;

import app.driver.DriverOrdersPresenter;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.util.Objects;

/**
 * Builds a new DriverOrdersPresenter per get(). Field names do not match what they yield:
 * orderRepositoryProvider gives SyncApi, statusProvider gives TelemetryManager, dispatcherProvider
 * gives PreferenceStore.
 */
public final class OrderServiceFactory implements pi.a_2 {
  public final app.di.AppModule appModule;

  public final pi.a_2<app.order.OrderRepository> repositoryProvider;

  public final pi.a_2<app.order.DriverRepository> dataSourceProvider;

  public final pi.a_2<app.driver.PreferenceStore> dispatcherProvider;

  public final pi.a_2<api.ApiServices> networkProvider;

  public final pi.a_2<app.driver.SyncApi> orderRepositoryProvider;

  public final pi.a_2<app.driver.TelemetryManager> statusProvider;

  public OrderServiceFactory(app.di.AppModule appModule, pi.a_2<app.order.OrderRepository> repositoryProvider, pi.a_2<app.order.DriverRepository> dataSourceProvider, pi.a_2<app.driver.PreferenceStore> dispatcherProvider, pi.a_2<api.ApiServices> networkProvider, pi.a_2<app.driver.SyncApi> orderRepositoryProvider, pi.a_2<app.driver.TelemetryManager> statusProvider) {
    this.appModule = appModule;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.statusProvider = statusProvider;
  }

  /**
   * Dependencies are passed to the presenter in constructor order, and the module is null-checked
   * only after all six providers have run.
   */
  @Override
  public java.lang.Object get() {
    OrderRepository orderRepository = repositoryProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    ApiServices apiServices = networkProvider.get();
    SyncApi syncApi = orderRepositoryProvider.get();
    TelemetryManager telemetryManager = statusProvider.get();
    Objects.requireNonNull(appModule);
    return new DriverOrdersPresenter(orderRepository, driverRepository, preferenceStore, apiServices, syncApi, telemetryManager);
  }
}
