/*
 * An immutable value for one target id holding a fromCache flag and the ordered key sets added to
 * and removed from that target's view, each stored by the constructor as given.
 */
package app.sync2;

import collection.OrderedSet;
import model.DocumentKey;

/** The documents a view of one target gained and lost. */
public final class TargetChange {
    public final int targetId;
    public final boolean fromCache;
    public final OrderedSet<DocumentKey> addedKeys;
    public final OrderedSet<DocumentKey> removedKeys;

    public TargetChange(int targetId, boolean fromCache, OrderedSet<DocumentKey> addedKeys, OrderedSet<DocumentKey> removedKeys) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
    }
}
