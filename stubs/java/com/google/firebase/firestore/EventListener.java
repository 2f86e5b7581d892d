// Stand-in for Cloud Firestore: the callback of a snapshot listener. Exactly one of value and
// error is non-null.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
