/*
 * Declares a singleton whose string form is "kotlin.Unit".
 */
package app.core.types

object Unit {
    override fun toString(): String = "kotlin.Unit"
}
