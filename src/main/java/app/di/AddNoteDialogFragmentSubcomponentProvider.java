/*
 * Supplies a new AppComponent.AddNoteDialogFragmentSubcomponentBuilder on each get(), wired to the
 * component field of the held AppComponent; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class AddNoteDialogFragmentSubcomponentProvider implements Provider<Object> {

    public final AppComponent component;

    public AddNoteDialogFragmentSubcomponentProvider(AppComponent injector) {
        this.component = injector;
    }


    @Override
    public Object get() {
        return new AppComponent.AddNoteDialogFragmentSubcomponentBuilder(component.component);
    }


}
