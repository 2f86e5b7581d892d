/*
 * Holds one shared Gson type token for Long in a static field.
 */
package app.interop;

import com.google.gson.reflect.TypeToken;

/** Shared type tokens. */
public final class TypeTokens {
    public static final TypeToken<Long> longToken = new TypeToken<Long>() {
    };

    private TypeTokens() {
    }
}
