package app.data;

import java.util.concurrent.atomic.AtomicLong;

/** Holds process-wide counters (the next id of each new value the merged utilities hand out). */
public final class AnimatorHelper {
    public static final AnimatorHelper INSTANCE = new AnimatorHelper();
    private final Metrics metrics = new Metrics();

    private AnimatorHelper() {
    }

    public Metrics getMetrics() {
        return metrics;
    }

    public static final class Metrics {
        private final AtomicLong counter = new AtomicLong();

        public long incrementAndGetCounter() {
            return counter.incrementAndGet();
        }
    }
}
