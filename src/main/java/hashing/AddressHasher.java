package hashing;

/**
 * Builds a hash code from a sequence of values: each value is folded in as total * 37 + value,
 * starting from 17.
 */
public class AddressHasher {
    private int total = 17;

    public AddressHasher appendDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        return appendInt((int) (bits ^ (bits >>> 32)));
    }

    public AddressHasher appendInt(int value) {
        total = total * 37 + value;
        return this;
    }

    public int toHashCode() {
        return total;
    }
}
