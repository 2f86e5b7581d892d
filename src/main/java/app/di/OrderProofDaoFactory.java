/*
 * Returns orderProofDao() from the database supplied by databaseProvider on each get() call. The
 * module is only null-checked, and a null module or null DAO throws NullPointerException.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.OrderProofDao;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderProofDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public OrderProofDaoFactory(DatabaseModule module, Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Fetched before the module check, so the provider runs even when module is null.
    OCDriverDatabase database = databaseProvider.get();
    Objects.requireNonNull(module);
    OrderProofDao dao = database.orderProofDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
