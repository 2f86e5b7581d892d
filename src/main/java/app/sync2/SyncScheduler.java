/*
 * Groups the scheduler's state into one immutable value: an active flag and two counts, pending
 * and failed, each stored as given.
 */
package app.sync2;

/** Holds the scheduler's state values. */
public final class SyncScheduler {
    /**
     * The private constructor means SyncScheduler is never instantiated and only namespaces State.
     */
    private SyncScheduler() {
    }

    public static final class State {
        public final boolean active;
        public final int pending;
        public final int failed;

        public State(boolean active, int pending, int failed) {
            this.active = active;
            this.pending = pending;
            this.failed = failed;
        }
    }
}
