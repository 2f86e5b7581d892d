/*
 * Yields the BillDao, which the database exposes through billModelDao() rather than an accessor
 * named after the DAO type.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.BillDao;

import java.util.Objects;

public final class BillDaoFactory implements Provider<BillDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public BillDaoFactory(DatabaseModule module, Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call asks databaseProvider for the database first; a null return from billModelDao()
   * becomes a NullPointerException carrying the message.
   */
  @Override
  public BillDao get() {
    OCDriverDatabase database = databaseProvider.get();
    BillDao dao = database.billModelDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
