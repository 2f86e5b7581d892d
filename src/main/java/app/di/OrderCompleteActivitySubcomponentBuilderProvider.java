/*
 * Returns a new AppComponent.OrderCompleteActivitySubcomponentBuilder on every get() call, built
 * from the held AppComponent's component field.
 */
package app.di;

public class OrderCompleteActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public OrderCompleteActivitySubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.OrderCompleteActivitySubcomponentBuilder(module.component);
  }
}
