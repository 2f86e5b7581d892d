/*
 * Each get() call returns a new AppComponent.PinDialogFragmentFactory, built from the held
 * component's component field and null.
 */
package app.di;

import javax.inject.Provider;

public class PinDialogFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public PinDialogFragmentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.PinDialogFragmentFactory(component.component, null);
  }
}
