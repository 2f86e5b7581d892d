/*
 * Switches on id to serve two unrelated bindings. Id 0 wraps the FirebaseAnalytics instance from
 * sourceProvider in a new FirebaseAnalyticsTracker, under an AnalyticsModule. Any other id returns
 * the DriverNotificationDao of the OCDriverDatabase from sourceProvider, under a DatabaseModule.
 * The caller must pass a module and provider that fit the id, or the casts fail.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;

import app.firebase.FirebaseAnalyticsTracker;

import java.util.Objects;

public final class DriverModuleFactory implements javax.inject.Provider {
  // Selects which of the two bindings this factory provides
  public final int id;

  public final Object module;

  public final javax.inject.Provider sourceProvider;

  public DriverModuleFactory(Object module, javax.inject.Provider sourceProvider, int id) {
    this.id =id ;
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public java.lang.Object get() {
    switch (this.id) {
      case 0: {
        AnalyticsModule analyticsModule = (AnalyticsModule) this.module;
        FirebaseAnalytics analytics = (FirebaseAnalytics) sourceProvider.get();
        Objects.requireNonNull(analyticsModule);
        // The result is a fresh constructor call and so cannot be null, which is why no null check
        // follows, unlike the DAO branch.
        return new FirebaseAnalyticsTracker(analytics);
      }
      default: {
        DatabaseModule databaseModule = (DatabaseModule) this.module;
        OCDriverDatabase database = (OCDriverDatabase) sourceProvider.get();
        Objects.requireNonNull(databaseModule);
        DriverNotificationDao dao = database.driverNotificationDao();
        if (dao == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dao;
      }
    }
  }
}
