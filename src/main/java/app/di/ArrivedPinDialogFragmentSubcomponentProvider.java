/*
 * Each get returns a new ArrivedPinDialogFragmentSubcomponentFactory, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class ArrivedPinDialogFragmentSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public ArrivedPinDialogFragmentSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ArrivedPinDialogFragmentSubcomponentFactory(component.component, null);
    }
}
