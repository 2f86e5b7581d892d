package app.di;

import javax.inject.Provider;

public class OrderDetailActivitySubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public OrderDetailActivitySubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    /**
     * Returns a new OrderDetailActivitySubcomponentBuilder on each call, sharing
     * component.component.
     */
    @Override
    public Object get() {
        return new AppComponent.OrderDetailActivitySubcomponentBuilder(component.component);
    }


}
