/*
 * An immutable record of one listened target: the target object and its id, a sequence number, a
 * purpose, two snapshot versions and a resume token, each stored as given.
 */
package app.sync2;

import model.SnapshotVersion;

/** What is stored about one listened target. */
public final class TargetData {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    /**
     * The array is kept by reference, so a caller that changes it after construction also changes
     * this record's token.
     */
    public final byte[] resumeToken;

    public TargetData(Object target, int targetId, long sequenceNumber, Object purpose, SnapshotVersion snapshotVersion, SnapshotVersion lastLimboFreeSnapshotVersion, byte[] resumeToken) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
    }
}
