/*
 * Returns the settings DAO that the injected database's settingDao method hands out, resolving the
 * database on every get.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsDaoProvider implements Provider {
    public final DatabaseModule databaseModule;
    public final Provider<OCDriverDatabase> databaseProvider;

    public SettingsDaoProvider(DatabaseModule databaseModule,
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
        // throws NullPointerException with the message.
        return Objects.requireNonNull(database.settingDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
