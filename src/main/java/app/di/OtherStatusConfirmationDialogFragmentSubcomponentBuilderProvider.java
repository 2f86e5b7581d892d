/*
 * Returns a new AppComponent.OtherStatusConfirmationDialogFragmentSubcomponentBuilder on every
 * get() call, built from the held AppComponent's component field.
 */
package app.di;

public class OtherStatusConfirmationDialogFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {

  public final app.di.AppComponent module;

  public OtherStatusConfirmationDialogFragmentSubcomponentBuilderProvider(app.di.AppComponent module) {
    this.module = module;
  }

  @Override
  public java.lang.Object get() {
    return new app.di.AppComponent.OtherStatusConfirmationDialogFragmentSubcomponentBuilder(module.component);
  }
}
