/*
 * Static helpers for a CharSequence: trimming, equality that accepts nulls, and substring or char
 * search with optional case folding. The defaulted entry points forward inward:
 * containsWithDefaults calls indexOfString or indexOfCharSequenceDefaults, and both end in
 * indexOfCharSequence. That function scans candidate start positions. It compares with
 * String.regionMatches when both sides are Strings, and char by char through Checks.charsMatch
 * otherwise. Case-sensitive searches on a String take the JDK indexOf path. The companion
 * functions are @JvmStatic, so Java code calls them as StringUtils.name.
 */
package app.text

import app.chars.Checks

open class StringUtils : StringUtilsBase() {

    companion object {

        /**
         * Removes leading and trailing whitespace and space characters.
         */
        @JvmStatic
        fun trimEdges(
            string: CharSequence
        ): CharSequence {
            // Two phases on one loop: first startIndex moves right past blanks, then endIndex
            // moves left. For example, "  ab " ends with start 2 and end 3, giving "ab". All-blank
            // or empty input ends with startIndex past endIndex and returns an empty subsequence.
            var startIndex = 0
            var endIndex = string.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                // Both checks are used because Character.isWhitespace excludes the no-break space
                // while isSpaceChar includes it.
                val isWhitespace = Character.isWhitespace(string[index]) || Character.isSpaceChar(string[index])

                if (!startFound) {
                    if (!isWhitespace) startFound = true else startIndex++
                } else {
                    if (!isWhitespace) break else endIndex--
                }
            }
            return string.subSequence(startIndex, endIndex + 1)
        }

        @JvmStatic
        fun equalsWithCaseDefaults(a: String?, b: String?, ignoreCase: Boolean = false): Boolean =
            equalsWithCase(a, b, ignoreCase)

        @JvmStatic
        fun equalsWithCase(a: String?, b: String?, ignoreCase: Boolean): Boolean {
            // Two nulls count as equal, and null against non-null does not.
            if (a == null) {
                return b == null
            }

            return if (!ignoreCase) {
                a == b
            } else {
                a.equals(b, ignoreCase = true)
            }
        }



        @JvmStatic
        fun containsWithDefaults(
                string: CharSequence,
                other: CharSequence,
                ignoreCase: Boolean = false
        ): Boolean =
                if (other is String)
                    /**
                     * A String needle goes through indexOfString, which can use the JDK indexOf.
                     */
                    indexOfString(string, other, ignoreCase = ignoreCase) >= 0
                else
                    indexOfCharSequenceDefaults(string, other, ignoreCase = ignoreCase) >= 0


        @JvmStatic
        fun indexOfString(
                string: CharSequence,
                string2: String,
                startIndex: Int = 0,
                ignoreCase: Boolean = false
        ): Int = when {
            // The cast reaches java.lang.String.indexOf(String, int), which treats a negative
            // startIndex as 0.
            !ignoreCase && string is String -> (string as java.lang.String).indexOf(string2, startIndex)
            else -> indexOfCharSequenceDefaults(string, string2, startIndex, string.length, ignoreCase = ignoreCase)
        }


        @JvmStatic
        fun indexOfCharSequenceDefaults(
                string: CharSequence,
                string2: CharSequence,
                startIndex: Int = 0,
                endIndex: Int = string.length,
                ignoreCase: Boolean = false,
                searchBackwards: Boolean = false
        ): Int = indexOfCharSequence(string, string2, startIndex, endIndex, ignoreCase, searchBackwards)

        /**
         * Implementation in which: string2 may be a subclass of CharSequence.
         */
        @JvmStatic
        fun indexOfCharSequence(
                string: CharSequence,
                string2: CharSequence,

                startIndex: Int,
                endIndex: Int,

                ignoreCase: Boolean,
                searchBackwards: Boolean
        ): Int {
            // The forward range clamps startIndex to 0 and endIndex to the length. Both ends are
            // inclusive, so the position equal to the length is tried too, and the match test
            // rejects it.
            val indices = if(!searchBackwards) {
                val search = if (startIndex < 0) 0 else startIndex
                search..if (endIndex > string.length) string.length else endIndex
            }
            else {
                // Backward search starts at most at the last index and counts down to endIndex,
                // with endIndex clamped to 0.
                val lastIndex = StringUtils.lastIndex(string)

                val search = if (startIndex > lastIndex) lastIndex else startIndex

                IntProgression.fromClosedRange(
                        search,
                        if (endIndex < 0) 0 else endIndex, -1)
            }

            // regionMatches returns false when the region runs past either string, so no bounds
            // check is needed on this path.
            if (string is String && string2 is String) {
                for (index in indices) {
                    if (matchesRegion(string2, 0, string, index, string2.length, ignoreCase))
                        return index
                }
            }
            else {
                for (index in indices) {
                    val length = string2.length
                    var matches = false
                    // Keeps index + offset inside string; for a string of length 5 and a needle of
                    // length 2, the last index tried is 3.
                    if (index >= 0 && string2.length - length >= 0 && index <= string.length - length) {
                        matches = true
                        for (offset in 0 until length) {
                            if (!Checks.charsMatch(string2[offset], string[index + offset], ignoreCase)) {
                                matches = false
                                break
                            }
                        }
                    }
                    if (matches)
                        return index
                }
            }

            // No candidate position matched.
            return -1
        }


        @JvmStatic
        fun lastIndex(sequence: CharSequence): Int = sequence.length - 1


        @JvmStatic
        fun indexOfChar(
                string: CharSequence,
                char: Char,
                startIndex: Int = 0,
                ignoreCase: Boolean = false
        ): Int {
            if (!ignoreCase && string is String) {
                // A case-sensitive search in a String uses String.indexOf; other sequences use
                // the scan below.
                return string.indexOf(char, startIndex)
            }
            val chars = charArrayOf(char)
            if (!ignoreCase && string is String) {
                return string.indexOf(chars.single(), startIndex)
            }
            // A negative startIndex is treated as 0; the scan compares with
            // Checks.charsMatch up to the last index.
            val first = if (startIndex < 0) 0 else startIndex
            // For an empty sequence last is -1, and a startIndex past last also empties the range,
            // so both return -1.
            val last = lastIndex(string)
            for (index in first..last) {
                val current = string[index]
                for (candidate in chars) {
                    if (Checks.charsMatch(candidate, current, ignoreCase)) {
                        return index
                    }
                }
            }
            return -1
        }


        /**
         * With ignoreCase, java.lang.String.regionMatches(boolean, ...) compares each char pair
         * case-insensitively; otherwise it compares exactly.
         */
        @JvmStatic
        fun matchesRegion(
                string: String,
                thisOffset: Int,
                other: String,
                otherOffset: Int,
                length: Int,
                ignoreCase: Boolean
        ): Boolean =
                if (!ignoreCase)
                    (string as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
                else
                    (string as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)
    }
}
