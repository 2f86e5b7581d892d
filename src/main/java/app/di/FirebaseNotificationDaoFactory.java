/*
 * Returns firebaseNotificationDao() from the database that databaseProvider supplies on each get()
 * call. The held DatabaseModule is only checked for null, and a null module or a null DAO ends
 * get() with a NullPointerException.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;

import java.util.Objects;

import javax.inject.Provider;

public final class FirebaseNotificationDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public FirebaseNotificationDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    OCDriverDatabase database = databaseProvider.get();
    Objects.requireNonNull(module);
    FirebaseNotificationDao dao = database.firebaseNotificationDao();
    // The message makes a null DAO fail at this point rather than later, where the DAO is used.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
