/*
 * Creates ViewModels from a map of providers keyed by class, falling back to the first key that is
 * a subclass of the requested type when there is no exact entry.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {

  public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators;

  public ViewModelFactory(
          Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    javax.inject.Provider<? extends ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> entry :
              creators.entrySet()) {
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          // With several matching subclasses, the map's iteration order decides which provider is
          // used.
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // Provider failures are rethrown wrapped in a RuntimeException; unknown classes fail above
      // with IllegalArgumentException.
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

}
