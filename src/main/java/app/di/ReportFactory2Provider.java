/*
 * Each get returns a new AppComponent.ReportFactory2, built from the stored component's inner
 * component and a null argument.
 */
package app.di;

import javax.inject.Provider;

public class ReportFactory2Provider implements Provider<Object> {
    public final AppComponent component;

    public ReportFactory2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ReportFactory2(component.component, null);
    }
}
