/*
 * Hands out a new AppComponent.ActivityInjector on every get() call, each built from the component
 * field of the AppComponent given to the constructor.
 */
package app.di;

import javax.inject.Provider;

public class ActivityInjectorProvider implements Provider<Object> {

    public final AppComponent component;

    public ActivityInjectorProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.ActivityInjector(component.component);
    }


}
