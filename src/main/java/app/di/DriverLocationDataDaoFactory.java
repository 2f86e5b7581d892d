package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.DriverLocationDataDao;

import java.util.Objects;

public final class DriverLocationDataDaoFactory implements Provider<DriverLocationDataDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public DriverLocationDataDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Gets the database from its provider on every call and returns its DriverLocationDataDao. A
   * null DAO throws NullPointerException with the given message.
   */
  @Override
  public DriverLocationDataDao get() {
    OCDriverDatabase database = databaseProvider.get();
    DriverLocationDataDao dao = database.driverLocationDataDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
