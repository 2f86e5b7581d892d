/*
 * Each get returns a new ExtraSubcomponentBuilder, built from the stored component's inner
 * component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class ExtraSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public ExtraSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ExtraSubcomponentBuilder(component.component, null);
    }
}
