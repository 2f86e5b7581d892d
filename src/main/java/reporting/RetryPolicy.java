package reporting;

/** Why queued events were given up before sending. */
public final class RetryPolicy {
    private RetryPolicy() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
