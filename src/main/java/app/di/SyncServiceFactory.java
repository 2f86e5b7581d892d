/*
 * Creates an app.firebase.RemoteConfigManager from the FirebaseRemoteConfig and PreferenceStore
 * providers, resolved in that order on each get(), and starts its fetch before returning it.
 */
package app.di;

import javax.inject.Provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SyncServiceFactory implements Provider<app.firebase.RemoteConfigManager> {
  public final app.di.AnalyticsModule module;

  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<app.driver.PreferenceStore> repositoryProvider;

  public SyncServiceFactory(app.di.AnalyticsModule module,
      Provider<FirebaseRemoteConfig> configProvider, Provider<app.driver.PreferenceStore> repositoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @java.lang.Override
  public app.firebase.RemoteConfigManager get() {
    FirebaseRemoteConfig config = configProvider.get();
    app.driver.PreferenceStore repository = repositoryProvider.get();
    app.firebase.RemoteConfigManager manager = new app.firebase.RemoteConfigManager(config, repository);
    // fetchConfig() runs on every new manager before the caller sees it, so each get() call both
    // builds a manager and makes that call once.
    manager.fetchConfig();
    return manager;
  }
}
