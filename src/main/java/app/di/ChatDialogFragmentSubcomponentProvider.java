/*
 * Creates a fresh AppComponent.ChatDialogFragmentSubcomponentBuilder for each get() call, built
 * from the component field of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class ChatDialogFragmentSubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public ChatDialogFragmentSubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.ChatDialogFragmentSubcomponentBuilder(component.component);
    }


}
