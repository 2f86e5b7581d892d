/*
 * Creates a new AppComponent.ChangeLocationDialogFragmentSubcomponentBuilder on every get(),
 * passing it the component field of the AppComponent given at construction.
 */
package app.di;

import javax.inject.Provider;

public class ChangeLocationDialogFragmentSubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public ChangeLocationDialogFragmentSubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.ChangeLocationDialogFragmentSubcomponentBuilder(component.component);
    }


}
