/*
 * Each get() call returns a new AppComponent.SubcomponentFactory made from the held component's
 * component field and null.
 */
package app.di;

import javax.inject.Provider;

public class SubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.SubcomponentFactory(component.component, null);
  }
}
