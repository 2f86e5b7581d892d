/*
 * Wraps an iterator as a sequence; a second iteration throws IllegalStateException.
 */
package app.sequence

import app.util.ByteUtils

open class SequenceUtils : ByteUtils() {
    companion object {

        @JvmStatic
        fun Iterator<Any>.asSequence(): Sequence<Any> = IteratorSequence(this).constrainOnce()

    }
}
