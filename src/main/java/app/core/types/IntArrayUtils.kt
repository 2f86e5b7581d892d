/*
 * Exposes IntArray indexing as a JVM static method; indices out of range throw.
 */
package app.core.types

public object IntArrayUtils {

    @JvmStatic
    public fun elementAt(array: IntArray, index: Int) = array[index]

}
