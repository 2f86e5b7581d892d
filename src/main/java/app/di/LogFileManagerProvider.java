/*
 * Builds a new LogFileManager on every get from four dependencies: the device log repository,
 * driver repository, preference store and notification actions. Each is resolved through its own
 * provider in that order. The AppModule is not passed to the manager and is null-checked only
 * after all four have been resolved.
 */
package app.di;

import java.util.Objects;

import app.driver.LogFileManager;
import app.driver.PreferenceStore;
import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverRepository;
import javax.inject.Provider;

public final class LogFileManagerProvider implements Provider {
    public final AppModule appModule;
    public final Provider<DeviceLogRepository> eventProvider;
    public final Provider<DriverRepository> prefsProvider;
    public final Provider<PreferenceStore> configProvider;
    public final Provider<NotificationActions> pressureProvider;

    public LogFileManagerProvider(AppModule appModule, Provider<DeviceLogRepository> eventProvider,
            Provider<DriverRepository> prefsProvider, Provider<PreferenceStore> configProvider,
            Provider<NotificationActions> pressureProvider) {
        this.appModule = appModule;
        this.eventProvider = eventProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
        this.pressureProvider = pressureProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.appModule;
        DeviceLogRepository event = this.eventProvider.get();
        DriverRepository prefs = this.prefsProvider.get();
        PreferenceStore config = this.configProvider.get();
        NotificationActions pressure = this.pressureProvider.get();
        Objects.requireNonNull(module);
        // The values are passed in exactly the order they were fetched. A change to the manager's
        // parameter list must be mirrored in both the fields and this call.
        return new LogFileManager(event, prefs, config, pressure);
    }
}
