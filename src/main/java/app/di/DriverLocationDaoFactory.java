package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.DriverLocationDao;

import java.util.Objects;

public final class DriverLocationDaoFactory implements Provider<DriverLocationDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public DriverLocationDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Gets the database from its provider on every call and returns its DriverLocationDao. A null
   * DAO throws NullPointerException with the given message.
   */
  @Override
  public DriverLocationDao get() {
    OCDriverDatabase database = databaseProvider.get();
    DriverLocationDao dao = database.driverLocationDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
