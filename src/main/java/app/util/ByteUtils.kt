package app.util

/**
 * Base of the sequence helpers; declares no members of its own.
 */
open class ByteUtils
