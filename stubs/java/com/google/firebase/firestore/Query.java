// Stand-in for Cloud Firestore: a query on one collection of the in-process store, with equality
// filters and snapshot listeners.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> filterFields;
    private final List<Object> filterValues;

    Query(FirebaseFirestore firestore, String collectionPath, List<String> filterFields, List<Object> filterValues) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
    }

    /** A field path may name a nested field with dots, e.g. "driver.imsi". */
    public Query whereEqualTo(String field, Object value) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        List<String> fields = new ArrayList<>(filterFields);
        List<Object> values = new ArrayList<>(filterValues);
        fields.add(field);
        values.add(value);
        return new Query(firestore, collectionPath, fields, values);
    }

    /**
     * The listener first gets every matching document as ADDED (possibly none), then one snapshot
     * for each write that adds, changes or removes a matching document.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        if (listener == null) {
            throw new NullPointerException("Provided EventListener must not be null.");
        }
        final Registration registration = new Registration(this, listener);
        firestore.register(registration);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                registration.active = false;
                firestore.unregister(registration);
            }
        };
    }

    boolean matches(Map<String, Object> data) {
        for (int i = 0; i < filterFields.size(); i++) {
            if (!valuesEqual(fieldValue(data, filterFields.get(i)), filterValues.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static Object fieldValue(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /** Numbers compare by value, whatever their Java type, as Firestore numbers do. */
    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** One listener of one query, with the matching documents it has been told about. */
    static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;
        private Map<String, Map<String, Object>> seen = new LinkedHashMap<>();

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /**
         * Compares the collection with what the listener has seen and returns the delivery of the
         * differences, or null when there are none (an initial snapshot is always delivered).
         */
        Runnable update(Map<String, Map<String, Object>> documents, boolean initial) {
            Map<String, Map<String, Object>> now = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                if (query.matches(entry.getValue())) {
                    now.put(entry.getKey(), entry.getValue());
                }
            }
            List<DocumentChange> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : now.entrySet()) {
                Map<String, Object> before = seen.get(entry.getKey());
                if (before == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, snapshot(entry.getKey(), entry.getValue())));
                } else if (!before.equals(entry.getValue())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, snapshot(entry.getKey(), entry.getValue())));
                }
            }
            for (Map.Entry<String, Map<String, Object>> entry : seen.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, snapshot(entry.getKey(), entry.getValue())));
                }
            }
            seen = now;
            if (changes.isEmpty() && !initial) {
                return null;
            }
            final QuerySnapshot snapshot = new QuerySnapshot(Collections.unmodifiableList(changes));
            return new Runnable() {
                @Override
                public void run() {
                    if (active) {
                        listener.onEvent(snapshot, null);
                    }
                }
            };
        }

        private static QueryDocumentSnapshot snapshot(String id, Map<String, Object> data) {
            return new QueryDocumentSnapshot(id, new HashMap<>(data));
        }
    }
}
