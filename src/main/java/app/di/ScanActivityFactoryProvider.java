/*
 * Returns a new AppComponent.ScanActivityFactory on each get(), built from the component field of
 * the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class ScanActivityFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public ScanActivityFactoryProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.ScanActivityFactory(component.component);
    }


}
