package app.sync2;

/** The local store's persistence layer. */
public interface Persistence {
    ReferenceDelegate getReferenceDelegate();
}
