/*
 * Each get() call returns a new AppComponent.InjectorFactory made from the held component's
 * component field and null.
 */
package app.di;

import javax.inject.Provider;

public class InjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public InjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.InjectorFactory(component.component, null);
  }
}
