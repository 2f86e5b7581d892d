package model;

/** The backend time of a snapshot, in microseconds. */
public final class SnapshotVersion {
    public final long micros;

    public SnapshotVersion(long micros) {
        this.micros = micros;
    }
}
