/*
 * Returns a new AppComponent.ScreenSubcomponentBuilder on each get(), built from the held
 * AppComponent's component field.
 */
package app.di;

public class ScreenSubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public ScreenSubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.ScreenSubcomponentBuilder(module.component);
  }
}
