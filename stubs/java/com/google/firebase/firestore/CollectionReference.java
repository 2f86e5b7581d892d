// Stand-in for Cloud Firestore: a collection of the in-process store.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.<String>emptyList(), Collections.emptyList());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        String id = FirebaseFirestore.trimSlashes(documentPath);
        // Cloud Firestore accepts nested paths such as "a/sub/b"; this stub throws on any inner
        // slash.
        if (id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document reference. Only documents directly in " + collectionPath + " are supported here, not " + documentPath);
        }
        return new DocumentReference(firestore, collectionPath, id);
    }
}
