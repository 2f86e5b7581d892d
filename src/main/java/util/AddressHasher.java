package util;

import java.util.List;

/**
 * Builds a hash code from a sequence of values: each value is folded in as total * 37 + hash,
 * starting from 17; null counts as 0.
 */
public class AddressHasher {
    private int total = 17;

    public AddressHasher add(Object value) {
        total = total * 37 + (value == null ? 0 : value.hashCode());
        return this;
    }

    public AddressHasher append(Object value) {
        return add(value);
    }

    public AddressHasher addList(List<?> values) {
        if (values == null) {
            return add(null);
        }
        for (Object value : values) {
            add(value);
        }
        return this;
    }

    public int hash() {
        return total;
    }
}
