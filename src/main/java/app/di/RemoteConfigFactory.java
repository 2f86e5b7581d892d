/*
 * Returns the FirebaseRemoteConfig singleton after setting a minimum fetch interval of 18000
 * seconds, that is 18000 / 3600 = 5 hours.
 */
package app.di;

import javax.inject.Provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  public final AnalyticsModule module;

  public RemoteConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(18000L)
        .build();
    // The settings task is not awaited, so the instance can come back before the new interval
    // applies.
    remoteConfig.setConfigSettingsAsync(settings);
    return remoteConfig;
  }
}
