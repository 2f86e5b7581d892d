/*
 * Each get returns a new ReminderServiceSubcomponentBuilder, built from the stored component's
 * inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class ReminderServiceSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public ReminderServiceSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ReminderServiceSubcomponentBuilder(component.component, null);
    }
}
