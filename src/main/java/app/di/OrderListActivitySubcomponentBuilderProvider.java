/*
 * Returns a new AppComponent.OrderListActivitySubcomponentBuilder on every get(), built from the
 * held AppComponent's component field.
 */
package app.di;

public class OrderListActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public OrderListActivitySubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.OrderListActivitySubcomponentBuilder(module.component);
  }
}
