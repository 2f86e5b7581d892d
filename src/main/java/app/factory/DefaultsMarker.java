package app.factory;

/** Marks the synthetic constructor that takes default arguments, like Kotlin's DefaultConstructorMarker. */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
