/*
 * Returns a new AppComponent.ServiceSubcomponentBuilder on each get(), built from the held
 * AppComponent's component field.
 */
package app.di;

public class ServiceSubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public ServiceSubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.ServiceSubcomponentBuilder(module.component);
  }
}
