/*
 * Each get() call returns a new AppComponent.ProfileActivitySubcomponentBuilder made from the held
 * component's component field and null.
 */
package app.di;

import javax.inject.Provider;

public class ProfileActivitySubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent component;

  public ProfileActivitySubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.ProfileActivitySubcomponentBuilder(component.component, null);
  }
}
