/*
 * Each get returns a new BeaconManagerServiceSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class BeaconManagerServiceSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public BeaconManagerServiceSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BeaconManagerServiceSubcomponentBuilder(component.component, null);
    }
}
