/*
 * Returns a new AppComponent.LogActivitySubcomponentBuilder on each get(), built from the held
 * AppComponent's component field.
 */
package app.di;

public class LogActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public LogActivitySubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.LogActivitySubcomponentBuilder(module.component);
  }
}
