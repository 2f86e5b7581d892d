/*
 * Each get returns a new OrderHistoryDialogFragmentSubcomponentBuilder, built from the stored
 * component's inner component and a null second argument.
 */
package app.di;

import javax.inject.Provider;

public class OrderHistoryDialogFragmentSubcomponentProvider implements Provider<Object> {
    public final AppComponent component;

    public OrderHistoryDialogFragmentSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.OrderHistoryDialogFragmentSubcomponentBuilder(component.component, null);
    }
}
