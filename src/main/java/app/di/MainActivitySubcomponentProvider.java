package app.di;

import javax.inject.Provider;

public class MainActivitySubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public MainActivitySubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    /**
     * Returns a new MainActivitySubcomponentBuilder on each call, sharing component.component.
     */
    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponentBuilder(component.component);
    }


}
