package app.text

/**
 * Root of the string helper classes; declares no members of its own.
 */
open class StringUtilsCore
