/*
 * Each get() call returns a new AppComponent.InjectorBuilder made from the held component's
 * component field and null.
 */
package app.di;

import javax.inject.Provider;

public class InjectorBuilderProvider implements Provider<Object> {
  public final AppComponent component;

  public InjectorBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.InjectorBuilder(component.component, null);
  }
}
