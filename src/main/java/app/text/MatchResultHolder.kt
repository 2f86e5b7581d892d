package app.text

import java.util.regex.Matcher

/**
 * Holds the matcher of a match result.
 */
class MatchResultHolder(val matcher: Matcher?, input: CharSequence)
