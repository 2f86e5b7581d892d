package app.di;

import javax.inject.Provider;

public class LoginActivitySubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public LoginActivitySubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    /**
     * Returns a new LoginActivitySubcomponentBuilder on each call, sharing component.component.
     */
    @Override
    public Object get() {
        return new AppComponent.LoginActivitySubcomponentBuilder(component.component);
    }


}
