/*
 * Each get returns a new AuthActivitySubcomponentBuilder, built from the stored component's inner
 * component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class AuthActivitySubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public AuthActivitySubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AuthActivitySubcomponentBuilder(component.component, null);
    }
}
