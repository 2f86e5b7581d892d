/*
 * Builds ChatViewModel instances from nine injected providers, one per constructor argument. The
 * providers are stored at construction, either directly or through the static create method. They
 * are asked for values only when get is called, so each get builds a fresh view model from
 * whatever the providers return at that moment.
 */
package chat.ui;

import api.ApiServices;
import javax.inject.Provider;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;

public final class ChatViewModelFactory implements Provider {
    /**
     * Each provider's type argument, not its field name, decides which ChatViewModel constructor
     * slot it fills; for example storeProvider supplies the SocketManager and repositoryProvider
     * the ChatMessageSaver.
     */
    public final Provider<ApiServices> contextProvider;
    public final Provider<DriverStateSource> stateProvider;
    public final Provider<DriverRepository> sourceProvider;
    public final Provider<SocketManager> storeProvider;
    public final Provider<ChatMessageSaver> repositoryProvider;
    public final Provider<SyncApi> useCaseProvider;
    public final Provider<PreferenceStore> dispatcherProvider;
    public final Provider<DriverNotificationRepository> messageProvider;
    public final Provider<OrderRepository> notifierProvider;

    public ChatViewModelFactory(Provider<ApiServices> contextProvider, Provider<DriverStateSource> stateProvider,
                                Provider<DriverRepository> sourceProvider, Provider<SocketManager> storeProvider,
                                Provider<ChatMessageSaver> repositoryProvider, Provider<SyncApi> useCaseProvider,
                                Provider<PreferenceStore> dispatcherProvider,
                                Provider<DriverNotificationRepository> messageProvider,
                                Provider<OrderRepository> notifierProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.messageProvider = messageProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Static factory that forwards to the constructor in the same argument order, so two calls
     * with the same providers give separate factories that share those providers.
     */
    public static ChatViewModelFactory create(Provider<ApiServices> contextProvider,
                                              Provider<DriverStateSource> stateProvider,
                                              Provider<DriverRepository> sourceProvider,
                                              Provider<SocketManager> storeProvider,
                                              Provider<ChatMessageSaver> repositoryProvider,
                                              Provider<SyncApi> useCaseProvider,
                                              Provider<PreferenceStore> dispatcherProvider,
                                              Provider<DriverNotificationRepository> messageProvider,
                                              Provider<OrderRepository> notifierProvider) {
        return new ChatViewModelFactory(contextProvider, stateProvider, sourceProvider,
                storeProvider, repositoryProvider, useCaseProvider, dispatcherProvider,
                messageProvider, notifierProvider);
    }

    /**
     * Implements the raw javax.inject.Provider, so callers receive an Object and must cast it to
     * ChatViewModel.
     */
    @Override
    public Object get() {
        // Each provider is called once per get, in the order of the ChatViewModel constructor
        // parameters: ApiServices, DriverStateSource, DriverRepository, SocketManager,
        // ChatMessageSaver, SyncApi, PreferenceStore, DriverNotificationRepository,
        // OrderRepository; every slot has a distinct type, so a misplaced argument fails to
        // compile.
        return new ChatViewModel(this.contextProvider.get(),
                this.stateProvider.get(),
                this.sourceProvider.get(),
                this.storeProvider.get(),
                this.repositoryProvider.get(),
                this.useCaseProvider.get(),
                this.dispatcherProvider.get(),
                this.messageProvider.get(),
                this.notifierProvider.get()
        );
    }
}
