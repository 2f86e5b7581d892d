package app.interop;

import com.google.gson.internal.ObjectConstructor;

/** A factory of new, empty instances: Gson's object constructor, returning Object. */
public interface CoroutineAware extends ObjectConstructor<Object> {
}
