/*
 * Serves two bindings through one raw Provider, picked by id: FirebaseAnalytics for id 0 and the
 * database's OfflineItemDao for any other id.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao;

import java.util.Objects;

public final class OfflineItemDaoFactory implements Provider {
  // 0 provides FirebaseAnalytics, any other value the OfflineItemDao
  public final int id;

  // AnalyticsModule for id 0, DatabaseModule otherwise
  public final Object module;

  public final Provider provider;

  public OfflineItemDaoFactory(Object module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        // For id 0 the provider must yield a Context, which getInstance uses to reach the
        // analytics instance; any other type throws ClassCastException.
        Context context = (Context) provider.get();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        return Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
      }
      default: {
        // Every non-zero id, not only 1, lands here, and the provider must then return an
        // OCDriverDatabase; a null DAO becomes a NullPointerException.
        OCDriverDatabase database = (OCDriverDatabase) provider.get();
        OfflineItemDao dao = database.offlineItemDao();
        return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      }
    }
  }
}
