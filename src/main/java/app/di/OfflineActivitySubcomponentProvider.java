/*
 * Each get returns a new OfflineActivitySubcomponentBuilder, built from the stored component's
 * inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class OfflineActivitySubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public OfflineActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.OfflineActivitySubcomponentBuilder(component.component, null);
    }
}
