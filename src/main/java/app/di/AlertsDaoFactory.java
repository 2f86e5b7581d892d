/*
 * Supplies an AlertsDao on each get() by asking the injected provider for the OCDriverDatabase and
 * returning its alertsDao(). The DatabaseModule is held only so it can be null-checked before the
 * DAO is fetched. A null DAO ends in a NullPointerException rather than being handed to the
 * caller.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.AlertsDao;

import java.util.Objects;

public final class AlertsDaoFactory implements javax.inject.Provider {
  public final DatabaseModule daoModule;

  public final javax.inject.Provider<com.braratro.ondemandonduty.db.OCDriverDatabase> databaseProvider;

  public AlertsDaoFactory(DatabaseModule daoModule, javax.inject.Provider<com.braratro.ondemandonduty.db.OCDriverDatabase> databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public java.lang.Object get() {
    OCDriverDatabase database = databaseProvider.get();
    Objects.requireNonNull(daoModule);
    AlertsDao result = database.alertsDao();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
