/*
 * Each get() call returns a new AppComponent.OrderDetailActivitySubcomponentBuilder, passing the
 * held component's component field and null to its constructor.
 */
package app.di;

import javax.inject.Provider;

public class OrderDetailActivitySubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent component;

  public OrderDetailActivitySubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.OrderDetailActivitySubcomponentBuilder(component.component, null);
  }
}
