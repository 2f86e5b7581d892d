/*
 * get() branches on kind. With kind 0 it casts module to NetworkModule and the provider's value to
 * Retrofit, and returns a Retrofit-made ApiService. With any other kind it treats them as a
 * DatabaseModule and an OCDriverDatabase and returns possibleSocketDao(). Wrong types fail only
 * when get() runs, as ClassCastException; a null module or result throws NullPointerException.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.PossibleSocketDao;

import java.util.Objects;

import api.ApiService;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PossibleSocketDaoFactory implements Provider {
  // 0 creates the ApiService, any other value the PossibleSocketDao
  public final int kind;

  public final Object module;

  public final Provider databaseProvider;

  public PossibleSocketDaoFactory(Object module, Provider databaseProvider, int kind) {
    this.kind = kind;
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        NetworkModule networkModule = (NetworkModule) module;
        Retrofit retrofit = (Retrofit) databaseProvider.get();
        // The module plays no part in creating the service beyond this null check.
        Objects.requireNonNull(networkModule);
        ApiService apiService = retrofit.create(ApiService.class);
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
      }
      default: {
        DatabaseModule databaseModule = (DatabaseModule) module;
        OCDriverDatabase database = (OCDriverDatabase) databaseProvider.get();
        Objects.requireNonNull(databaseModule);
        PossibleSocketDao dao = database.possibleSocketDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
    }
  }
}
