package range

/**
 * The ints from first to last in whole steps; last is the last value reachable from start.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
	init {
		if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
	}

	val first: Int = start

	val last: Int = lastElement(start, endInclusive, step)

	open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

	override fun iterator(): IntProgressionIterator = IntProgressionIterator(first, last, step)

	companion object {
		private fun mod(a: Int, b: Int): Int {
			val m = a % b
			return if (m >= 0) m else m + b
		}

		// The distance from start to end is cut back to a whole number of steps.
		private fun lastElement(start: Int, end: Int, step: Int): Int = when {
			step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
			else -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
		}
	}
}
