/*
 * Caches the result of an initializer on the first getValue() call, using double-checked locking
 * so the initializer completes at most once across threads, while a sentinel marks the uncomputed
 * state.
 */
package app.core.types

import java.io.Serializable
import app.core.sentinel.UninitializedValue.INSTANCE as UNINITIALIZED_VALUE

class LazyImpl<out T>(initializer: () -> T) : ValueHolder<T>,
    Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var value: Any? = UNINITIALIZED_VALUE
    private val lock: Any = this

    override fun getValue(): T {
        val _v1 = value
        if (_v1 !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = value
            if (_v2 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                // If the initializer throws, the sentinel and the initializer both stay, so the
                // next call retries.
                val typedValue = initializer!!()
                value = typedValue
                // Releases whatever the initializer captured once the value is cached.
                initializer = null
                typedValue
            }
        }
    }

    override fun toString(): String =
        if (value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

}
