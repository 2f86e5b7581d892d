/*
 * Serves three bindings from one raw Provider, picked by id: FirebaseAuth for 0, the database's
 * OrderDao for 1, and a new DeviceLogRepository combining two DAOs for any other value. The
 * two-argument constructor fixes id at 2 and stores both DAO providers in the provider and
 * dependency fields.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.order.DeviceLogRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.BatteryMetricDao;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;

import java.util.Objects;

public final class DeviceMetricsDaoFactory implements Provider {
  // 0 provides FirebaseAuth, 1 the OrderDao, any other value a DeviceLogRepository
  public final int id;

  // AnalyticsModule for id 0, DatabaseModule for id 1, the BatteryMetricDao provider otherwise
  public final Object dependency;

  public final Provider provider;

  public DeviceMetricsDaoFactory(Object dependency, Provider provider, int id) {
    this.id = id;
    this.dependency = dependency;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        Context context = (Context) provider.get();
        // getInstance() returns the instance for the default Firebase app, so repeated calls hand
        // out the same object.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        return Objects.requireNonNull(auth, "Cannot return null from a non-@Nullable @Provides method");
      }
      case 1: {
        OCDriverDatabase database = (OCDriverDatabase) provider.get();
        OrderDao dao = database.orderDao();
        return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      }
      default: {
        // Here provider must yield a DeviceLogDao and dependency must itself be a Provider of
        // BatteryMetricDao; with the three-argument constructor and, say, id 5 plus a module as
        // dependency, the cast throws ClassCastException. Every call builds a new repository.
        DeviceLogDao deviceLogDao = (DeviceLogDao) provider.get();
        BatteryMetricDao batteryMetricDao = (BatteryMetricDao) ((Provider) dependency).get();
        return new DeviceLogRepository(deviceLogDao, batteryMetricDao);
      }
    }
  }

  /**
   * id 2 lies outside 0 and 1, so get() always takes the default branch; deviceLogDaoProvider goes
   * into provider and batteryMetricDaoProvider into dependency, matching that branch's casts.
   */
  public DeviceMetricsDaoFactory(Provider deviceLogDaoProvider,
      Provider batteryMetricDaoProvider) {
    this.id = 2;
    this.provider = deviceLogDaoProvider;
    this.dependency = batteryMetricDaoProvider;
  }
}
