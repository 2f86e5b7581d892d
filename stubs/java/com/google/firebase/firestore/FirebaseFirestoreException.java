// Stand-in for Cloud Firestore: the error handed to a listener when a query fails.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    private static final long serialVersionUID = 1L;

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
