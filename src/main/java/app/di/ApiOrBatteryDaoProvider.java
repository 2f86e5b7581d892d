/*
 * Supplies one of two objects through a single provider, chosen by the kind value fixed at
 * construction. Kind 0 builds a new NotificationAcknowledger from the resolved PreferenceStore.
 * Any other kind returns the battery metric DAO read from the resolved database. The module and
 * dependency fields are untyped, so the caller must match them to kind: an AppModule with a
 * PreferenceStore provider for 0, or a DatabaseModule with a database provider otherwise.
 */
package app.di;

import com.braratro.ondemandonduty.db.OCDriverDatabase;

import java.util.Objects;

import app.driver.NotificationAcknowledger;
import app.driver.PreferenceStore;
import javax.inject.Provider;

public final class ApiOrBatteryDaoProvider implements Provider {
    public final int kind;
    public final Object module;
    public final Provider dependencyProvider;

    public ApiOrBatteryDaoProvider(Object module, Provider dependencyProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // 0 selects the notification acknowledger, any other value the battery metric DAO
        switch (kind) {
            case 0: {
                AppModule appModule = (AppModule) this.module;
                PreferenceStore config = (PreferenceStore) this.dependencyProvider.get();
                // The dependency is resolved before this check, so a null module only fails after
                // the dependency's get has already run.
                Objects.requireNonNull(appModule);
                return new NotificationAcknowledger(config);
            }
            default: {
                DatabaseModule databaseModule = (DatabaseModule) this.module;
                OCDriverDatabase database = (OCDriverDatabase) this.dependencyProvider.get();
                Objects.requireNonNull(databaseModule);
                // A null DAO throws NullPointerException with this message rather than being
                // returned.
                return Objects.requireNonNull(database.batteryMetricDao(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }
}
