/*
 * Provides one of two objects depending on id. Id 0 wraps the Context from sourceProvider in a new
 * SharedPreferencesStore. Any other value returns the CheckStatusListDao of the OCDriverDatabase
 * from sourceProvider. The module and provider must match the chosen id, since get() casts them
 * without checking.
 */
package app.di;

import android.content.Context;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;

import app.driver.SharedPreferencesStore;

import java.util.Objects;

public final class CheckStatusFactory implements javax.inject.Provider {
  // Selects which of the two bindings this factory provides
  public final int id;

  public final Object module;

  public final javax.inject.Provider sourceProvider;

  public CheckStatusFactory(Object module, javax.inject.Provider sourceProvider, int id) {
    this.id = id;
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public java.lang.Object get() {
    switch (this.id) {
      case 0: {
        AppModule appModule = (AppModule) this.module;
        Context context = (Context) sourceProvider.get();
        Objects.requireNonNull(appModule);
        // A new store is created on every call to get(), and this branch has no null check on its
        // result.
        return new SharedPreferencesStore(context);
      }
      default: {
        DatabaseModule databaseModule = (DatabaseModule) this.module;
        OCDriverDatabase database = (OCDriverDatabase) sourceProvider.get();
        Objects.requireNonNull(databaseModule);
        CheckStatusListDao dao = database.checkStatusListDao();
        if (dao == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dao;
      }
    }
  }
}
