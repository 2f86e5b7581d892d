/*
 * Exposes an iterator as a Sequence that returns that same iterator.
 */
package app.sequence

class IteratorSequence(@JvmField val iterator: Iterator<Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = iterator
}
