// Stand-in for Cloud Firestore: the handle of a snapshot listener; remove() stops the callbacks.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
