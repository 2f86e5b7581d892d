package app.interop;

/** Gson's type token under the name the merged utility classes use. */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
