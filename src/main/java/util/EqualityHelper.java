package util;

import java.util.List;
import java.util.Objects;

/**
 * Compares pairs of values in a chain that starts at START; once a pair differs the chain stays
 * unequal.
 */
public final class EqualityHelper {
    public static final EqualityHelper START = new EqualityHelper(true);
    private static final EqualityHelper DIFFERENT = new EqualityHelper(false);

    private final boolean equal;

    private EqualityHelper(boolean equal) {
        this.equal = equal;
    }

    public EqualityHelper append(Object left, Object right) {
        return equal && Objects.equals(left, right) ? this : DIFFERENT;
    }

    public EqualityHelper appendList(List<?> left, List<?> right) {
        return append(left, right);
    }

    public boolean isEqual() {
        return equal;
    }
}
