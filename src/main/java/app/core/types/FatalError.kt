/*
 * Declares FatalError, an Error subclass that carries only a message string.
 */
package app.core.types

class FatalError(message: String) : Error(message)
