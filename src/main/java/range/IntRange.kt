/*
 * Models an inclusive range of ints with step 1. All empty ranges compare equal and hash to -1
 * whatever their bounds, so IntRange(5, 3) equals EMPTY. A non-empty range such as 1..3 hashes to
 * 31*1+3 = 34.
 */
package range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

	override fun equals(other: Any?): Boolean {
		return other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
	}

	override fun hashCode(): Int {
		return if (isEmpty()) -1 else 31 * first + last
	}

	override fun isEmpty(): Boolean = first > last

	override fun toString(): String = "$first..$last"

	companion object {
		val EMPTY = IntRange(1, 0)
	}
}
