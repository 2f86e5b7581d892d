package app.chars

object Checks {
    /**
     * Compares two chars, optionally ignoring case.
     */
    @JvmStatic
    fun charsMatch(a: Char, b: Char, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
