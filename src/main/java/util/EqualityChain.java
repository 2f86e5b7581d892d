package util;

import java.util.Objects;

/**
 * Compares pairs of values in a chain that starts at START; once a pair differs the chain stays
 * unequal.
 */
public final class EqualityChain {
    public static final EqualityChain START = new EqualityChain(true);
    private static final EqualityChain DIFFERENT = new EqualityChain(false);

    private final boolean equal;

    private EqualityChain(boolean equal) {
        this.equal = equal;
    }

    public EqualityChain compare(Object left, Object right) {
        return equal && Objects.equals(left, right) ? this : DIFFERENT;
    }

    public boolean result() {
        return equal;
    }
}
