package app.ui.observers;

import android.content.Context;

import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;

import app.firebase.AnalyticsTracker;
import app.firebase.NotificationActions;
import app.firebase.RemoteConfigActions;

import app.order.DeviceLogRepository;
import app.order.DriverRepository;

import api.ApiServices;

import com.google.firebase.auth.FirebaseAuth;

import pi.a_2;

/**
 * Builds a LoginViewModel from eleven providers. Each call to get() creates a new view model and
 * calls get() on every provider once.
 */
public final class LoginViewModel_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<ApiServices> apiProvider;

  public final a_2<DriverRepository> repositoryProvider;

  public final a_2<SyncApi> serviceProvider;

  public final a_2<RemoteConfigActions> authRepositoryProvider;

  public final a_2<AnalyticsTracker> sessionProvider;

  public final a_2<FirebaseAuth> firebaseAuthProvider;

  public final a_2<PreferenceStore> appConfigProvider;

  public final a_2<NotificationHandler> lifecycleProvider;

  public final a_2<DeviceLogRepository> prefsProvider;

  public final a_2<NotificationActions> trackerProvider;

  /**
   * The providers are only stored here. None of them is called until get(), so the dependencies
   * are resolved only when a view model is built.
   */
  public LoginViewModel_Factory(a_2<Context> contextProvider,
      a_2<ApiServices> apiProvider,
      a_2<DriverRepository> repositoryProvider, a_2<SyncApi> serviceProvider,
      a_2<RemoteConfigActions> authRepositoryProvider,
      a_2<AnalyticsTracker> sessionProvider, a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<PreferenceStore> appConfigProvider,
      a_2<NotificationHandler> lifecycleProvider, a_2<DeviceLogRepository> prefsProvider,
      a_2<NotificationActions> trackerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.appConfigProvider = appConfigProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the LoginViewModel constructor. Several field names differ
    // from the type they supply: lifecycleProvider gives the NotificationHandler, prefsProvider
    // the DeviceLogRepository, and sessionProvider the AnalyticsTracker.
    return new LoginViewModel(contextProvider.get(), apiProvider.get(), repositoryProvider.get(), serviceProvider.get(), authRepositoryProvider.get(), sessionProvider.get(), firebaseAuthProvider.get(), appConfigProvider.get(), lifecycleProvider.get(), prefsProvider.get(), trackerProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor, with the same argument order.
   */
  public static LoginViewModel_Factory create(a_2<Context> contextProvider,
      a_2<ApiServices> apiProvider,
      a_2<DriverRepository> repositoryProvider, a_2<SyncApi> serviceProvider,
      a_2<RemoteConfigActions> authRepositoryProvider,
      a_2<AnalyticsTracker> sessionProvider, a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<PreferenceStore> appConfigProvider,
      a_2<NotificationHandler> lifecycleProvider, a_2<DeviceLogRepository> prefsProvider,
      a_2<NotificationActions> trackerProvider) {
    return new LoginViewModel_Factory(contextProvider, apiProvider, repositoryProvider, serviceProvider, authRepositoryProvider, sessionProvider, firebaseAuthProvider, appConfigProvider, lifecycleProvider, prefsProvider, trackerProvider);
  }
}
