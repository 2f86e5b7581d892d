// Stand-in for Cloud Firestore: a document's id and fields as seen in a query snapshot.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class QueryDocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** A copy of the fields; changing it does not change the document. */
    public Map<String, Object> getData() {
        return new HashMap<>(data);
    }
}
