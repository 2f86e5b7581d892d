/*
 * Open layer over StringUtilsCore that adds no members of its own.
 */
package app.text

open class StringUtilsBase : StringUtilsCore()
