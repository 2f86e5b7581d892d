// Stand-in for Cloud Firestore: one document of the in-process store. set() and delete() apply at
// once and tell the snapshot listeners; the returned task has already succeeded.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document with the given fields. */
    public Task<Void> set(Map<String, Object> data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        firestore.write(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }
}
