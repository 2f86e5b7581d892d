/*
 * Wraps a path string as a value key: equality, hash and order all come from the path alone, so
 * keys with equal paths match in maps and sets.
 */
package model;

/** Names one document by its slash-separated path; keys order by path. */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        // Plain String order by UTF-16 code unit, so "a/b" sorts before "a/c" and "B" before "a".
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
