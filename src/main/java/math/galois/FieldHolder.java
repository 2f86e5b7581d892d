/*
 * Holds a reference to the shared GF(929) field instance.
 */
package math.galois;

public final class FieldHolder {

    public final GaloisField field = GaloisField.DEFAULT;

    public FieldHolder() {
    }
}
