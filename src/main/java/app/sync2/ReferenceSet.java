package app.sync2;

import java.util.HashSet;
import java.util.Set;

import model.DocumentKey;

/** Which documents each target references. */
public final class ReferenceSet {
    private final Set<String> references = new HashSet<>();

    public void addReferences(Iterable<DocumentKey> keys, int targetId) {
        for (DocumentKey key : keys) {
            references.add(targetId + "/" + key.path);
        }
    }

    public void removeReferences(Iterable<DocumentKey> keys, int targetId) {
        for (DocumentKey key : keys) {
            references.remove(targetId + "/" + key.path);
        }
    }
}
