/*
 * Serves one of two bindings, chosen by the id fixed at construction. Id 0 turns the
 * CrashCatchApplication from sourceProvider into its application Context. Any other id turns the
 * OCDriverDatabase from sourceProvider into its ConfigSettingsDao. Because module and
 * sourceProvider are untyped, the caller must pair the id with the matching module and provider,
 * or the casts in get() throw ClassCastException. Both branches null-check the module and reject a
 * null result with a NullPointerException.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.utilities.CrashCatchApplication;


import java.util.Objects;

public final class AppContextFactory implements javax.inject.Provider {
  // Selects which of the two bindings this factory provides
  public final int id;

  public final Object module;

  public final javax.inject.Provider sourceProvider;

  public AppContextFactory(Object module, javax.inject.Provider sourceProvider, int id) {
    this.id = id;
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public java.lang.Object get() {
    switch (this.id) {
      case 0: {
        AppModule appModule = (AppModule) this.module;
        Application application = (CrashCatchApplication) sourceProvider.get();
        Objects.requireNonNull(appModule);
        Context applicationContext = application.getApplicationContext();
        if (applicationContext == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return applicationContext;
      }
      // Every id other than 0 lands here; for example, id 1 and id -5 both yield the
      // ConfigSettingsDao.
      default: {
        DatabaseModule databaseModule = (DatabaseModule) this.module;
        OCDriverDatabase database = (OCDriverDatabase) sourceProvider.get();
        Objects.requireNonNull(databaseModule);
        ConfigSettingsDao dao = database.configSettingsDao();
        if (dao == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dao;
      }
    }
  }
}
