package collection;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/** A set kept in the order of its comparator; iteration walks it from smallest to largest. */
public final class OrderedSet<T> implements Iterable<T> {
    private final TreeSet<T> items;

    public OrderedSet(Collection<? extends T> items, Comparator<? super T> comparator) {
        this.items = new TreeSet<>(comparator);
        this.items.addAll(items);
    }

    @Override
    public OrderedIterator<T> iterator() {
        return new OrderedIterator<>(items.iterator());
    }

    /** Walks the set in order; it can't remove. */
    public static final class OrderedIterator<T> implements Iterator<T> {
        private final Iterator<T> inner;

        OrderedIterator(Iterator<T> inner) {
            this.inner = inner;
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public T next() {
            return inner.next();
        }
    }
}
