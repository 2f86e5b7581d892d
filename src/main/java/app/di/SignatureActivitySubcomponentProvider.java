/*
 * Creates a fresh AppComponent.SignatureActivitySubcomponentBuilder on every get(), passing it the
 * component field of the AppComponent given here.
 */
package app.di;

import javax.inject.Provider;

public class SignatureActivitySubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public SignatureActivitySubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.SignatureActivitySubcomponentBuilder(component.component);
    }


}
