/*
 * One raw Provider serving two bindings picked by id: id 0 builds the Room database from a
 * Context, any other id reads the DeviceLogDao off a database. The caller must pair each id with a
 * provider of the matching type, or the casts throw ClassCastException.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.DeviceLogDao;

import java.util.Objects;

public final class DatabaseDaoFactory implements Provider {
  // 0 provides the database itself, any other value its DeviceLogDao
  public final int id;

  // AppModule for id 0, DatabaseModule otherwise
  public final Object module;

  public final Provider provider;

  public DatabaseDaoFactory(Object module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        // Each id-0 call builds a new database object; this class keeps none.
        Context context = (Context) provider.get();
        // fallbackToDestructiveMigration drops and recreates tables when no migration covers a
        // version change, losing stored rows; allowMainThreadQueries stops Room throwing
        // IllegalStateException on main-thread queries.
        return Room.databaseBuilder(context, OCDriverDatabase.class, "oc_driver_database.db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build();
      }
      default: {
        OCDriverDatabase database = (OCDriverDatabase) provider.get();
        DeviceLogDao dao = database.deviceLogDao();
        return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      }
    }
  }
}
