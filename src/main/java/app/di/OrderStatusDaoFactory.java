/*
 * Returns orderStatusDao() from the database that databaseProvider gives on each get() call. The
 * module is only null-checked, and a null module or null DAO throws NullPointerException.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.OrderStatusDao;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderStatusDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public OrderStatusDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Fetched before the module check, so the provider runs even when module is null.
    OCDriverDatabase database = databaseProvider.get();
    Objects.requireNonNull(module);
    OrderStatusDao dao = database.orderStatusDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
