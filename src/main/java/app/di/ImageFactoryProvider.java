/*
 * Each get() call returns a new AppComponent.ImageFactory made from the held component's component
 * field and null.
 */
package app.di;

import javax.inject.Provider;

public class ImageFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ImageFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.ImageFactory(component.component, null);
  }
}
