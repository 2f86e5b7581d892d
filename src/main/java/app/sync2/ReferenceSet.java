/*
 * Keeps, for each target id, a sorted set of the document keys that target references. Adding keys
 * creates the target's set on first use, while removing keys leaves a possibly empty set in place.
 * removeReferencesForId drops the whole set and returns its keys in order.
 */
package app.sync2;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import collection.OrderedSet;
import model.DocumentKey;

/** Which documents each target references. */
public final class ReferenceSet {
    /**
     * TreeSet keeps each target's keys in natural order and ignores duplicate adds, so adding the
     * same key twice still leaves one entry.
     */
    private final Map<Integer, TreeSet<DocumentKey>> byTarget = new HashMap<>();

    public void addReferences(Iterable<DocumentKey> keys, int targetId) {
        TreeSet<DocumentKey> set = byTarget.get(targetId);
        if (set == null) {
            set = new TreeSet<>();
            byTarget.put(targetId, set);
        }
        for (DocumentKey key : keys) {
            set.add(key);
        }
    }

    public void removeReferences(Iterable<DocumentKey> keys, int targetId) {
        TreeSet<DocumentKey> set = byTarget.get(targetId);
        // An unknown target has nothing to remove, and no empty set is created for it.
        if (set == null) {
            return;
        }
        for (DocumentKey key : keys) {
            set.remove(key);
        }
    }

    /** Drops every reference of the target and returns the keys it held. */
    public OrderedSet<DocumentKey> removeReferencesForId(int targetId) {
        TreeSet<DocumentKey> removed = byTarget.remove(targetId);
        // An unknown or already removed target yields an empty OrderedSet rather than null.
        return new OrderedSet<>(removed == null ? Collections.<DocumentKey>emptySet() : removed, Comparator.<DocumentKey>naturalOrder());
    }
}
