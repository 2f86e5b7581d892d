/*
 * Each get() call returns a new AppComponent.FragmentInjector made from the held component's
 * component field and null.
 */
package app.di;

import javax.inject.Provider;

public class FragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public FragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.FragmentInjector(component.component, null);
  }
}
