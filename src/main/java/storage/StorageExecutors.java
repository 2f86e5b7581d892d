package storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Background executors of the storage tasks. */
public final class StorageExecutors {
    /** Runs short storage commands, such as resolving a download URL. */
    public static final Executor commandExecutor = Executors.newFixedThreadPool(5);

    private StorageExecutors() {
    }
}
