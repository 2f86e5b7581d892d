/*
 * Returns the default FirebaseFirestore after turning on local persistence, so reads can be served
 * from the on-device cache.
 */
package app.di;

import javax.inject.Provider;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

public final class FirestoreSettingsFactory implements Provider<FirebaseFirestore> {
  public final AnalyticsModule module;

  public FirestoreSettingsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
        .setPersistenceEnabled(true)
        .build();
    // Firestore accepts settings only before the instance is first used; if other code used the
    // default instance earlier, this throws IllegalStateException.
    firestore.setFirestoreSettings(settings);
    return firestore;
  }
}
