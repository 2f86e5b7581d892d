// Stand-in for Cloud Firestore (com.google.firebase.firestore), a cloud document database: an
// in-process document store. Documents written with document(id).set(...) or removed with
// delete() reach the snapshot listeners of every matching query in this process; nothing is sent
// to a server.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Collection path -> (document id -> document data), in insertion order. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** As in the real client, other settings can no longer be applied once the store is in use. */
    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings newSettings) {
        if (newSettings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        if (started && !newSettings.equals(settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed.");
        }
        settings = newSettings;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        String path = trimSlashes(collectionPath);
        if (path.isEmpty() || path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " has " + (path.isEmpty() ? 0 : path.split("/").length));
        }
        synchronized (this) {
            started = true;
        }
        return new CollectionReference(this, path);
    }

    static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    /** Stores (data != null) or removes (data == null) one document and tells the listeners. */
    void write(String collectionPath, String documentId, Map<String, Object> data) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (data != null) {
                if (documents == null) {
                    documents = new LinkedHashMap<>();
                    collections.put(collectionPath, documents);
                }
                documents.put(documentId, new HashMap<>(data));
            } else if (documents != null) {
                documents.remove(documentId);
            }
            for (Query.Registration registration : registrations) {
                if (registration.query.collectionPath.equals(collectionPath)) {
                    Runnable delivery = registration.update(documentsOf(collectionPath), false);
                    if (delivery != null) {
                        deliveries.add(delivery);
                    }
                }
            }
        }
        for (Runnable delivery : deliveries) {
            deliver(delivery);
        }
    }

    void register(Query.Registration registration) {
        Runnable delivery;
        synchronized (this) {
            registrations.add(registration);
            delivery = registration.update(documentsOf(registration.query.collectionPath), true);
        }
        deliver(delivery);
    }

    synchronized void unregister(Query.Registration registration) {
        registrations.remove(registration);
    }

    private Map<String, Map<String, Object>> documentsOf(String collectionPath) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new LinkedHashMap<String, Map<String, Object>>() : documents;
    }

    /**
     * Snapshots reach listeners later on the main thread, as with the real client. Without a main
     * looper (plain JVM) they are delivered at once on the calling thread.
     */
    private static void deliver(Runnable delivery) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            delivery.run();
        } else {
            new Handler(mainLooper).post(delivery);
        }
    }
}
