/*
 * Provides the BasicSetupDao by asking the injected provider for the OCDriverDatabase and calling
 * its basicSetupDao() accessor, once for every get() call.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.BasicSetupDao;

import java.util.Objects;

public final class BasicSetupDaoFactory implements Provider<BasicSetupDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public BasicSetupDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * A null DAO is never passed on: requireNonNull throws NullPointerException with this message,
   * so callers get either a DAO or a failure at injection time.
   */
  @Override
  public BasicSetupDao get() {
    OCDriverDatabase database = databaseProvider.get();
    BasicSetupDao dao = database.basicSetupDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
