/*
 * Returns the "orders" collection of the default FirebaseFirestore instance; each get() makes a
 * new CollectionReference to that same path.
 */
package app.di;

import javax.inject.Provider;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreFactory implements Provider<CollectionReference> {
  public final AnalyticsModule module;

  public FirestoreFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CollectionReference get() {
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    return firestore.collection("orders");
  }
}
