package app.core.types

import java.io.Serializable

class Result<out T> : Serializable {

    /**
     * exceptionOrNull treats any object other than a Failure, including null, as success.
     */
    companion object {

        /**
         * Returns the exception held by [result] if it is a [Failure], or `null` otherwise.
         */
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? =
            when (result) {
                is Failure -> result.exception
                else -> null
            }
    }

    /**
     * Represents a failure encapsulating an [exception] as a reason.
     */
    class Failure(val exception: Throwable) : Serializable {
        /**
         * Failures compare by their exceptions; Throwable keeps identity equality.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
