/*
 * Yields the BeaconDao by resolving the OCDriverDatabase from its provider and calling
 * beaconDao(), anew on every get() call.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.BeaconDao;

import java.util.Objects;

public final class BeaconDaoFactory implements Provider<BeaconDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public BeaconDaoFactory(DatabaseModule module, Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Whether the same database object comes back each time is decided by databaseProvider, not
   * here; a null DAO makes requireNonNull throw NullPointerException.
   */
  @Override
  public BeaconDao get() {
    OCDriverDatabase database = databaseProvider.get();
    BeaconDao dao = database.beaconDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
