/*
 * Implements arithmetic in the prime field GF(929) with lookup tables, where multiplication and
 * inversion become additions of logarithms.
 */
package math.galois;

import core.GaloisPoly;

public final class GaloisField {
    /**
     * A shared field of size 929 with 3 as the generator; the methods below work modulo 929 and
     * 928 directly.
     */
    public static final GaloisField DEFAULT = new GaloisField(929, 3);
    public final int[] expTable;
    public final int[] logTable;

    public final GaloisPoly zeroPoly;
    public final GaloisPoly onePoly;

    /**
     * Builds the exponent and logarithm tables of GF(size) for the given generator.
     */
    public GaloisField(int size, int primitive) {
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        // expTable[i] = 3^i mod 929, for example 1, 3, 9, 27, and the last entry wraps back to 1.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value = (value * primitive) % size;
        }
        // Stops at size-1 so the wrap-around 1 at the end does not overwrite logTable[1] = 0;
        // logTable[0] stays 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new GaloisPoly(this, new int[]{0});
        this.onePoly = new GaloisPoly(this, new int[]{1});
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 3^k the inverse is 3^(928-k), so a = 3 has log 1 and maps to expTable[927].
        return this.expTable[(929 - this.logTable[a]) - 1];
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public int subtract(int a, int b) {
        return ((a + 929) - b) % 929;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // The exponent is reduced mod 928, the order of the multiplicative group.
        return exp[(log[a] + log[b]) % 928];
    }

    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zeroPoly;
        } else {
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new GaloisPoly(this, coefficients);
        }
    }

}
