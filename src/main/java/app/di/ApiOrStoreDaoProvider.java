/*
 * Supplies either the Retrofit-backed ApiService or the store DAO through one provider, chosen by
 * the kind value fixed at construction. A single dependency field feeds both branches, so its
 * provider must yield a Retrofit for kind 0 and the database for any other value. The module field
 * must likewise be a NetworkModule or a DatabaseModule to match.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;

import java.util.Objects;

import api.ApiService;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiOrStoreDaoProvider implements Provider {
    public final int kind;
    public final Object module;
    public final Provider retrofitOrDbProvider;

    public ApiOrStoreDaoProvider(Object module, Provider retrofitOrDbProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.retrofitOrDbProvider = retrofitOrDbProvider;
    }

    @Override
    public Object get() {
        // 0 selects the API service binding, any other value the store DAO
        switch (kind) {
            case 0: {
                NetworkModule networkModule = (NetworkModule) this.module;
                // With kind 0 and a database provider, this cast throws ClassCastException; the
                // default branch fails the same way in reverse.
                Retrofit retrofit = (Retrofit) this.retrofitOrDbProvider.get();
                Objects.requireNonNull(networkModule);
                // Each call asks Retrofit to create a fresh ApiService implementation, and a null
                // result throws with the given message.
                return Objects.requireNonNull(retrofit.create(ApiService.class),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                OCDriverDatabase database = (OCDriverDatabase) this.retrofitOrDbProvider.get();
                Objects.requireNonNull(databaseModule);
                return Objects.requireNonNull(database.storeDao(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }
}
