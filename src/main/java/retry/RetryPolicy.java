package retry;

/** Why a queued record was given up. */
public final class RetryPolicy {
    private RetryPolicy() {
    }

    public enum RetryState {
        MAX_RETRIES_REACHED
    }
}
