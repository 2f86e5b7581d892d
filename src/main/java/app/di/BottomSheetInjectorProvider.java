/*
 * Returns a new AppComponent.BottomSheetInjector on each get(), built from the component field of
 * the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

public class BottomSheetInjectorProvider implements Provider<Object> {

    public final AppComponent component;

    public BottomSheetInjectorProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.BottomSheetInjector(component.component);
    }


}
