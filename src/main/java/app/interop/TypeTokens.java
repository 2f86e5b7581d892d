package app.interop;

/** Shared type tokens. */
public final class TypeTokens {
    public static final TypeToken<Long> longToken = new TypeToken<Long>() {
    };

    private TypeTokens() {
    }
}
