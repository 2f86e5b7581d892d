/*
 * Declares a read-only holder interface whose single method returns a value.
 */
package app.core.types

interface ValueHolder<out T> {
  open fun getValue(): T
}
