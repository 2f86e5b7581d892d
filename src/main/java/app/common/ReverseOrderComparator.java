/*
 * Reverses natural ordering: compare(1, 2) returns 2.compareTo(1), a positive number, so 2 sorts
 * first.
 */
package app.common;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    final public int compare(Object a, Object b) {
        return ((Comparable)b).compareTo((Comparable)a);
    }
}
