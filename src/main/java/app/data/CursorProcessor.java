package app.data;

import retry.RetryPolicy;
import tags.LogTag;
import timber.log.Timber;

/** Reads queued records back from a cursor; a record it has to drop is logged with the reason. */
public class CursorProcessor {
    public static final LogTag DEFAULT_TAG = new LogTag("CursorProcessor");

    public void recordDropped(int id, RetryPolicy.RetryState state, String text) {
        Timber.tag(DEFAULT_TAG.name).w("dropped %d (%s): %s", id, state, text);
    }

    /** Turns one input (a cursor, a row) into the value a query wants. */
    public interface RowHandler {
        Object apply(Object input);
    }

    public void recordDroppedEvent(int count, reporting.RetryPolicy.Reason reason, String source) {
        Timber.tag(DEFAULT_TAG.name).w("dropped %d from %s (%s)", count, source, reason);
    }
}
