/*
 * Assembles a new app.socket.SocketManagerImpl on every get() from six injected providers, each
 * resolved again per call. Position decides what fills each constructor argument:
 * ChatMessageSaver, DriverNotificationRepository, ApiServices, DriverRepository, PreferenceStore,
 * then OrderRepository.
 */
package app.di;

import api.ApiServices;
import app.driver.PreferenceStore;
import javax.inject.Provider;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;

public final class OrderManagerFactory implements Provider<app.socket.SocketManagerImpl> {
  public final app.di.AppModule module;

  public final Provider<ChatMessageSaver> sessionStoreProvider;

  public final Provider<DriverNotificationRepository> locationStoreProvider;

  public final Provider<ApiServices> authTokenProvider;

  public final Provider<DriverRepository> preferencesProvider;

  public final Provider<PreferenceStore> localRepositoryProvider;

  public final Provider<OrderRepository> connectivityProvider;

  public OrderManagerFactory(app.di.AppModule module,
      Provider<ChatMessageSaver> sessionStoreProvider,
      Provider<DriverNotificationRepository> locationStoreProvider,
      Provider<ApiServices> authTokenProvider,
      Provider<DriverRepository> preferencesProvider,
      Provider<PreferenceStore> localRepositoryProvider,
      Provider<OrderRepository> connectivityProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.authTokenProvider = authTokenProvider;
    this.preferencesProvider = preferencesProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Providers are asked one at a time in field order, so one that throws stops the build before
   * any later provider runs. Whether repeated calls return the same objects is up to each
   * provider; this factory keeps nothing between calls, so every injection yields a separate
   * manager.
   */
  @Override
  public app.socket.SocketManagerImpl get() {
    ChatMessageSaver sessionStore = sessionStoreProvider.get();
    DriverNotificationRepository locationStore = locationStoreProvider.get();
    ApiServices authToken = authTokenProvider.get();
    DriverRepository preferences = preferencesProvider.get();
    PreferenceStore localRepository = localRepositoryProvider.get();
    OrderRepository connectivity = connectivityProvider.get();
    return new app.socket.SocketManagerImpl(sessionStore, locationStore, authToken, preferences, localRepository, connectivity);
  }
}
