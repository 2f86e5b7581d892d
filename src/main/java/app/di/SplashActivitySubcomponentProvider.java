/*
 * Creates a fresh AppComponent.SplashActivitySubcomponentBuilder on every get(), passing it the
 * component field of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class SplashActivitySubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public SplashActivitySubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.SplashActivitySubcomponentBuilder(component.component);
    }


}
