/*
 * Each get returns a new UploadIntentServiceSubcomponentBuilder, built from the stored component's
 * inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class UploadIntentServiceSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public UploadIntentServiceSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.UploadIntentServiceSubcomponentBuilder(component.component, null);
    }
}
