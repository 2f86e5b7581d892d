package app.errors;

/** Throwable helpers used when one exception has to carry another. */
public final class Results {
    private Results() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}
