/*
 * Each get returns a new NotificationDialogFragmentSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class NotificationDialogFragmentSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationDialogFragmentSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.NotificationDialogFragmentSubcomponentBuilder(component.component, null);
    }
}
