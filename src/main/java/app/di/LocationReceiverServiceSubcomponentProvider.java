/*
 * Each get returns a new LocationReceiverServiceSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class LocationReceiverServiceSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public LocationReceiverServiceSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.LocationReceiverServiceSubcomponentBuilder(component.component, null);
    }
}
