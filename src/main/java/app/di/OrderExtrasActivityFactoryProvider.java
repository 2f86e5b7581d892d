package app.di;

import javax.inject.Provider;

public class OrderExtrasActivityFactoryProvider implements Provider<Object> {

    public final AppComponent component;

    public OrderExtrasActivityFactoryProvider(AppComponent injector) {
        this.component = injector;
    }


    /**
     * Returns a new OrderExtrasActivityFactory on each call, sharing component.component.
     */
    @Override
    public Object get() {
        return new AppComponent.OrderExtrasActivityFactory(component.component);
    }


}
