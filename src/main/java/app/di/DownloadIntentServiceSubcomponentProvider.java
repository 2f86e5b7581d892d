/*
 * Each get returns a new DownloadIntentServiceSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class DownloadIntentServiceSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public DownloadIntentServiceSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.DownloadIntentServiceSubcomponentBuilder(component.component, null);
    }
}
