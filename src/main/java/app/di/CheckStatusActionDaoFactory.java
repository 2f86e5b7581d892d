/*
 * Yields the CheckStatusActionDao by resolving the OCDriverDatabase through its provider and
 * calling checkStatusActionDao(), once per get() call.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.CheckStatusActionDao;

import java.util.Objects;

public final class CheckStatusActionDaoFactory implements Provider<CheckStatusActionDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public CheckStatusActionDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Caching of the database, if any, belongs to databaseProvider; a null DAO here ends in
   * NullPointerException with the given message.
   */
  @Override
  public CheckStatusActionDao get() {
    OCDriverDatabase database = databaseProvider.get();
    CheckStatusActionDao dao = database.checkStatusActionDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
