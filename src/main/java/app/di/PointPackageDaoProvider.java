/*
 * Returns the point package DAO that the injected database hands out, resolving the database on
 * every get.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class PointPackageDaoProvider implements Provider {
    public final DatabaseModule databaseModule;
    public final Provider<OCDriverDatabase> databaseProvider;

    public PointPackageDaoProvider(DatabaseModule databaseModule,
            Provider<OCDriverDatabase> databaseProvider) {
        this.databaseModule = databaseModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.databaseModule;
        OCDriverDatabase database = this.databaseProvider.get();
        Objects.requireNonNull(module);
        // The database is resolved before the module null check. If it returns a null DAO, this
        // throws NullPointerException with the message instead of passing null on.
        return Objects.requireNonNull(database.pointPackageDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
