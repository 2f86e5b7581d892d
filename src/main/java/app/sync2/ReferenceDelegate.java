package app.sync2;

import model.DocumentKey;

/** Told when a document or a whole target is no longer referenced by a view. */
public interface ReferenceDelegate {
    void removeReference(DocumentKey key);

    void removeTarget(TargetData targetData);
}
