/*
 * Produces a new UploadRequest from the Context, OrderRepository, DriverRepository, ApiServices
 * and PreferenceStore. Each is taken from its own provider, in the order the constructor expects.
 * The AppModule is checked for null only after the dependencies are resolved and is otherwise
 * unused, so provider failures surface first.
 */
package app.di;

import android.content.Context;

import api.ApiServices;

import app.driver.UploadRequest;
import app.driver.PreferenceStore;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.util.Objects;

public final class ServiceFactory implements javax.inject.Provider {
  public final app.di.AppModule appModule;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public final javax.inject.Provider<app.order.OrderRepository> repositoryProvider;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public final javax.inject.Provider<api.ApiServices> networkProvider;

  public final javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider;

  public ServiceFactory(app.di.AppModule appModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<app.order.OrderRepository> repositoryProvider, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider, javax.inject.Provider<api.ApiServices> networkProvider, javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public java.lang.Object get() {
    Context context = contextProvider.get();
    OrderRepository orderRepository = repositoryProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    ApiServices apiServices = networkProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    Objects.requireNonNull(appModule);
    // A new UploadRequest is returned on every call. Its last argument, the PreferenceStore, comes
    // from dispatcherProvider.
    return new UploadRequest(context, orderRepository, driverRepository, apiServices, preferenceStore);
  }
}
