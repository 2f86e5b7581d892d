/*
 * Each get returns a new OtherStatusDialogFragmentSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class OtherStatusDialogFragmentSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public OtherStatusDialogFragmentSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.OtherStatusDialogFragmentSubcomponentBuilder(component.component, null);
    }
}
