package app.core.sentinel;

/**
 * Marker stored by a lazy value holder until its value has been computed.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
