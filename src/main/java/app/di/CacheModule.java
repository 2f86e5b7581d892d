/*
 * Each get() call returns a new AppComponent.CacheSubcomponentBuilder built from the held
 * component's component field and null.
 */
package app.di;

import javax.inject.Provider;

public class CacheModule implements Provider<Object> {
  public final AppComponent component;

  public CacheModule(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.CacheSubcomponentBuilder(component.component, null);
  }
}
