/*
 * Serves two bindings, selected by which constructor was used. The NetworkModule constructor sets
 * id 0. In that case get() builds a Retrofit client with RxJava2 call adapters, a Jackson
 * converter and an OkHttp client made by networkModule.createHttpClient from the DriverRepository.
 * The three-provider constructor sets id 1 and reuses the module field to hold a third provider.
 * In that case get() builds a notificationui.NotificationViewModel from a ChatMessageSaver, a
 * DriverNotificationRepository and a SocketManager.
 */
package app.di;

import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.socket.SocketManager;
import notificationui.NotificationViewModel;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class JacksonRetrofitFactory implements javax.inject.Provider {
  // Selects which of the two bindings this factory provides
  public final int id;

  public final Object module;

  public final javax.inject.Provider contextProvider;

  public final javax.inject.Provider dataSourceProvider;

  public JacksonRetrofitFactory(app.di.NetworkModule module, javax.inject.Provider contextProvider, javax.inject.Provider dataSourceProvider) {
    this.id = 0;
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Here module holds a Provider of SocketManager rather than a module, and get() casts it back to
   * a Provider in the default branch.
   */
  public JacksonRetrofitFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataSourceProvider, javax.inject.Provider module) {
    this.id = 1;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    switch (this.id) {
      case 0: {
        NetworkModule networkModule = (NetworkModule) this.module;
        // The context is resolved but discarded, since only the DriverRepository feeds
        // createHttpClient.
        contextProvider.get();
        DriverRepository driverRepository = (DriverRepository) dataSourceProvider.get();
        Objects.requireNonNull(networkModule);
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://sandbox.courier.example/mobileInfo.php/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create()).client(networkModule.createHttpClient(driverRepository)).build();
        if (retrofit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
      }
      default: {
        // In this branch the same two provider fields carry the chat saver and the notification
        // repository, whatever their names suggest.
        ChatMessageSaver chatMessageSaver = (ChatMessageSaver) contextProvider.get();
        DriverNotificationRepository notificationRepository = (DriverNotificationRepository) dataSourceProvider.get();
        SocketManager socketManager = (SocketManager) ((javax.inject.Provider) this.module).get();
        // The constructor takes the repository first and the saver second, the reverse of the
        // order in which they were resolved.
        return new NotificationViewModel(notificationRepository, chatMessageSaver, socketManager);
      }
    }
  }
}
