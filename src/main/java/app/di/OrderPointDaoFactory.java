/*
 * Provider with two modes, set by which constructor ran. The DatabaseModule constructor sets kind
 * 0, and get() returns the database's orderPointDao(), throwing NullPointerException on a null
 * module or DAO. The two-Provider constructor sets kind 1, and get() builds a
 * FirebaseNotificationRepository from a FirebaseNotificationDao and a PreferenceStore pulled from
 * those providers.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.OrderPointDao;

import java.util.Objects;

import app.driver.PreferenceStore;
import app.order.FirebaseNotificationRepository;
import javax.inject.Provider;

public final class OrderPointDaoFactory implements Provider {
  // 0 provides the OrderPointDao, 1 the FirebaseNotificationRepository
  public final int kind;

  /**
   * Holds a DatabaseModule when kind is 0 and the PreferenceStore Provider when kind is 1; get()
   * casts it to match, so mixing them up fails with ClassCastException.
   */
  public final Object module;

  public final Provider databaseProvider;

  public OrderPointDaoFactory(DatabaseModule module, Provider databaseProvider) {
    kind = 0;
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        DatabaseModule databaseModule = (DatabaseModule) module;
        OCDriverDatabase database = (OCDriverDatabase) databaseProvider.get();
        Objects.requireNonNull(databaseModule);
        OrderPointDao dao = database.orderPointDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      // Any kind other than 0 lands here. Both providers are asked again on every call, so each
      // call returns a new repository.
      default: {
        FirebaseNotificationDao dao = (FirebaseNotificationDao) databaseProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) ((Provider) module).get();
        return new FirebaseNotificationRepository(dao, preferenceStore);
      }
    }
  }

  public OrderPointDaoFactory(Provider daoProvider, Provider preferenceProvider) {
    kind = 1;
    this.databaseProvider = daoProvider;
    this.module = preferenceProvider;
  }
}
