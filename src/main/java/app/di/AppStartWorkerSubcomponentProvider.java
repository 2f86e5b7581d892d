/*
 * Each get returns a new AppStartWorkerSubcomponentBuilder, built from the stored component's
 * inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class AppStartWorkerSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public AppStartWorkerSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AppStartWorkerSubcomponentBuilder(component.component, null);
    }
}
