/*
 * Decides whether automatic data collection is enabled, and keeps that flag along with the context
 * and preferences it was read from. The constructor picks the storage context, opens a private
 * preferences file named by the persistence key, and then reads the flag once. Later changes to
 * the preferences or the manifest are not seen unless dataCollectionEnabled is assigned again.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ContextHelper;

import dependency.DependencyProvider;

public class DataCollectionConfig {
  private static final String DATA_COLLECTION_DEFAULT_ENABLED_KEY =
      "firebase_data_collection_default_enabled";

  public final Context context;
  public final DependencyProvider dependencyProvider;
  public final SharedPreferences preferences;

  /** Stores whether data collection is enabled for Firebase. */
  public boolean dataCollectionEnabled;

  public DataCollectionConfig(
          Context context, String persistenceKey, DependencyProvider dependencyProvider) {
    Context appContext = context;
    int sdkInt = Build.VERSION.SDK_INT;
    // Below API 24 the caller's context is used unchanged.
    if (sdkInt >= 24) {
      Object lock = ContextHelper.lock;
      // From API 24 on, the preferences live in device-protected storage.
      appContext = sdkInt >= 24 ? ContextHelper.Api24.createDeviceProtectedContext(context) : null;
    }
    this.context = appContext;
    this.preferences =
        appContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.dependencyProvider = dependencyProvider;
    // This must run last, because the read uses both the preferences and the context set above.
    this.dataCollectionEnabled = readAutoDataCollectionEnabled();
  }

  /**
   * Resolves the flag in priority order: a stored preference, then the app manifest meta-data
   * entry with the same key, and otherwise true.
   */
  private boolean readAutoDataCollectionEnabled() {
    if (preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED_KEY)) {
      return preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED_KEY, true);
    }

    Context appContext = this.context;
    try {
      PackageManager packageManager = appContext.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);

        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED_KEY)) {
          // Bundle.getBoolean returns false if the entry holds a non-boolean value.
          return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED_KEY);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // This shouldn't happen since it's this app's package, but fall through to default if so.
    }

    return true; // Default to true.
  }

}
