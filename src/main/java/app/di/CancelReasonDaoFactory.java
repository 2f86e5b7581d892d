/*
 * Yields the CancelReasonDao by resolving the OCDriverDatabase through the injected provider and
 * calling cancelReasonDao() on it.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.CancelReasonDao;

import java.util.Objects;

public final class CancelReasonDaoFactory implements Provider<CancelReasonDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public CancelReasonDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Runs on every injection request; a null DAO is turned into a NullPointerException with the
   * given message instead of reaching the caller.
   */
  @Override
  public CancelReasonDao get() {
    OCDriverDatabase database = databaseProvider.get();
    CancelReasonDao dao = database.cancelReasonDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
