/*
 * Dependency-injection provider that builds a ScanViewModel from nine providers, one per
 * constructor parameter. create and the constructor only store the providers. Each get() call asks
 * every provider for a value and constructs a new view model, with nothing cached between calls.
 */
package app.handlers;

import api.ApiServices;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import javax.inject.Provider;

public final class ScanViewModel_Factory implements Provider {
  /**
   * Field names do not follow the supplied types: this one supplies ApiServices, scanProvider the
   * DriverRepository, gpsProvider the DriverNotificationRepository and statusProvider the
   * OrderRepository.
   */
  public final Provider<ApiServices> repositoryProvider;

  public final Provider<DriverStateSource> locationProvider;

  public final Provider<DriverRepository> scanProvider;

  public final Provider<SocketManager> sessionProvider;

  public final Provider<SyncApi> apiProvider;

  public final Provider<PreferenceStore> dispatcherProvider;

  public final Provider<DriverNotificationRepository> gpsProvider;

  public final Provider<OrderRepository> statusProvider;

  public final Provider<ArrivalActions> settingsProvider;

  public ScanViewModel_Factory(Provider<ApiServices> repositoryProvider,
      Provider<DriverStateSource> locationProvider, Provider<DriverRepository> scanProvider,
      Provider<SocketManager> sessionProvider, Provider<SyncApi> apiProvider,
      Provider<PreferenceStore> dispatcherProvider,
      Provider<DriverNotificationRepository> gpsProvider,
      Provider<OrderRepository> statusProvider, Provider<ArrivalActions> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationProvider = locationProvider;
    this.scanProvider = scanProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.gpsProvider = gpsProvider;
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ScanViewModel_Factory create(Provider<ApiServices> repositoryProvider,
      Provider<DriverStateSource> locationProvider, Provider<DriverRepository> scanProvider,
      Provider<SocketManager> sessionProvider, Provider<SyncApi> apiProvider,
      Provider<PreferenceStore> dispatcherProvider,
      Provider<DriverNotificationRepository> gpsProvider,
      Provider<OrderRepository> statusProvider, Provider<ArrivalActions> settingsProvider) {
    // Static shortcut for the constructor, taking the providers in the same order.
    return new ScanViewModel_Factory(repositoryProvider, locationProvider, scanProvider, sessionProvider, apiProvider, dispatcherProvider, gpsProvider, statusProvider, settingsProvider);
  }

  @Override
  public Object get() {
    // Arguments must stay in the ScanViewModel constructor's parameter order (api, source, cache,
    // session, webApi, dispatcher, remote, realm, arrivalActions); because every type differs, a
    // wrong order fails to compile.
    return new ScanViewModel(repositoryProvider.get(), locationProvider.get(), scanProvider.get(), sessionProvider.get(), apiProvider.get(), dispatcherProvider.get(), gpsProvider.get(), statusProvider.get(), settingsProvider.get());
  }
}
