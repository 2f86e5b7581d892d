package app.di;

import javax.inject.Provider;

public class OrderListFragmentSubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public OrderListFragmentSubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    /**
     * Returns a new OrderListFragmentSubcomponentBuilder on each call, sharing
     * component.component.
     */
    @Override
    public Object get() {
        return new AppComponent.OrderListFragmentSubcomponentBuilder(component.component);
    }


}
