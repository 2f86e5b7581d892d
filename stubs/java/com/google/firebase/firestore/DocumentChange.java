// Stand-in for Cloud Firestore: one added, modified or removed document in a query snapshot.
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** For REMOVED, the document as it was before it left the query. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
