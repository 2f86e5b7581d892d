package remote;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/** Owns the gRPC channel; a connectivity attempt timer resets the channel when it fires. */
public final class ChannelConnector {
    public final TaskQueue asyncQueue;
    private ScheduledFuture<?> connectivityAttemptTimer;

    public ChannelConnector(TaskQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    public void clearConnectivityAttemptTimer() {
        if (connectivityAttemptTimer != null) {
            connectivityAttemptTimer.cancel(false);
            connectivityAttemptTimer = null;
        }
    }

    /** Runs queued work in order on one executor. */
    public static final class TaskQueue {
        private final Executor executor;

        public TaskQueue(Executor executor) {
            this.executor = executor;
        }

        public void enqueueAndForget(Runnable task) {
            executor.execute(task);
        }
    }
}
