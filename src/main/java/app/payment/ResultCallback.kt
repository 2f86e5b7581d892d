/*
 * Single-method consumer; as a fun interface it can be implemented with a lambda.
 */
package app.payment

fun interface ResultCallback<in T> {
    fun accept(t: T)
}
