/*
 * Builds a LoginViewModel by pulling each of its eleven dependencies from a javax.inject Provider,
 * and is itself a Provider. The constructor and the static create only store the providers. Each
 * get() then asks all of them for an instance and passes them in the exact order of
 * LoginViewModel's constructor. Several field names do not match what they feed: sessionProvider
 * supplies the AnalyticsTracker, lifecycleProvider the NotificationHandler and prefsProvider the
 * DeviceLogRepository.
 */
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

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is typed as returning Object and callers must cast
 * the result.
 */
public final class LoginViewModel_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<ApiServices> apiProvider;

  public final Provider<DriverRepository> repositoryProvider;

  public final Provider<SyncApi> serviceProvider;

  public final Provider<RemoteConfigActions> authRepositoryProvider;

  public final Provider<AnalyticsTracker> sessionProvider;

  public final Provider<FirebaseAuth> firebaseAuthProvider;

  public final Provider<PreferenceStore> appConfigProvider;

  public final Provider<NotificationHandler> lifecycleProvider;

  public final Provider<DeviceLogRepository> prefsProvider;

  public final Provider<NotificationActions> trackerProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiServices> apiProvider,
      Provider<DriverRepository> repositoryProvider, Provider<SyncApi> serviceProvider,
      Provider<RemoteConfigActions> authRepositoryProvider,
      Provider<AnalyticsTracker> sessionProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<PreferenceStore> appConfigProvider,
      Provider<NotificationHandler> lifecycleProvider, Provider<DeviceLogRepository> prefsProvider,
      Provider<NotificationActions> trackerProvider) {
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
    // A new view model is created on every call. Whether its dependencies are shared depends on
    // what each provider returns.
    return new LoginViewModel(contextProvider.get(), apiProvider.get(), repositoryProvider.get(), serviceProvider.get(), authRepositoryProvider.get(), sessionProvider.get(), firebaseAuthProvider.get(), appConfigProvider.get(), lifecycleProvider.get(), prefsProvider.get(), trackerProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with the same providers.
   */
  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiServices> apiProvider,
      Provider<DriverRepository> repositoryProvider, Provider<SyncApi> serviceProvider,
      Provider<RemoteConfigActions> authRepositoryProvider,
      Provider<AnalyticsTracker> sessionProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<PreferenceStore> appConfigProvider,
      Provider<NotificationHandler> lifecycleProvider, Provider<DeviceLogRepository> prefsProvider,
      Provider<NotificationActions> trackerProvider) {
    return new LoginViewModel_Factory(contextProvider, apiProvider, repositoryProvider, serviceProvider, authRepositoryProvider, sessionProvider, firebaseAuthProvider, appConfigProvider, lifecycleProvider, prefsProvider, trackerProvider);
  }
}
