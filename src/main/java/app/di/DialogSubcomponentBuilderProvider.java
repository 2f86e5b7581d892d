/*
 * Returns a new AppComponent.DialogSubcomponentBuilder on each get(), built from the held
 * AppComponent's component field.
 */
package app.di;

public class DialogSubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public DialogSubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.DialogSubcomponentBuilder(module.component);
  }
}
