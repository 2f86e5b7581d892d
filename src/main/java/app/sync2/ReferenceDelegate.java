package app.sync2;

import model.DocumentKey;

/** Told when a document is no longer referenced by a view. */
public interface ReferenceDelegate {
    void removeReference(DocumentKey key);
}
