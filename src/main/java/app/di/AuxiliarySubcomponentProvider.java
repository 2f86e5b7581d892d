/*
 * Each get returns a new AuxiliarySubcomponentBuilder, built from the stored component's inner
 * component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class AuxiliarySubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public AuxiliarySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AuxiliarySubcomponentBuilder(component.component, null);
    }
}
