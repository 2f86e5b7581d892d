/*
 * Yields files from a directory walk using an integer state. hasNext searches for the next file
 * and caches it in current with state 1, or sets state 3 when none is left. next returns the
 * cached file and resets state to 2.
 */
package ui

import java.io.File
import java.util.NoSuchElementException

abstract class FileTreeIterator<T> : Iterator<T>{

    var current: T? = null
    var state = 2
    public override fun hasNext(): Boolean {
        val state = state
        var result = false
        // State 4 marks a search in progress, so a reentrant hasNext fails with
        // IllegalArgumentException.
        require(state != 4)
        when (s.g_2.d(state)) {
            0 -> return true
            2 -> return result
            else -> {
                this.state = 4
                // walks the directory tree until the next file to return is found
                val walker = this as bj.a_2.b_2
                var file: File?
                while (true) {
                    val walkState = walker.v.peek()
                    if (walkState == null) {
                        file = null
                        break
                    }
                    file = walkState.a()
                    if (file == null) {
                        walker.v.pop()
                        continue
                    }
                    if (file == walkState.a || !file.isDirectory || walker.v.size >= walker.`this$0`.c) {
                        break
                    }
                    walker.v.push(walker.a(file))
                }
                if (file != null) {
                    walker.current = file
                    walker.state = 1
                } else {
                    walker.state = 3
                }
                if (this.state == 1) {
                    return true
                }
                return result
            }
        }
    }

    public override fun next(): T {
        if (!hasNext())
            throw NoSuchElementException()
        // current is not cleared; the unchecked cast returns whatever hasNext stored.
        val current = current
        this.state = 2
        return current as T
    }

}
