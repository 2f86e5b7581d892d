/*
 * Each get returns a new AppComponent.ReportFactory, built from the stored component's inner
 * component and a null argument.
 */
package app.di;

import javax.inject.Provider;

public class ReportFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ReportFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ReportFactory(component.component, null);
    }
}
