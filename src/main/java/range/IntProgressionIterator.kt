/*
 * Steps through first, first+step and so on up to last, returning primitive ints. The walk stops
 * when next equals last, so last must be exactly reachable from first by step. For example, first
 * 1, last 7 and step 3 yield 1, 4 and 7.
 */
package range

import java.util.NoSuchElementException
import kotlin.collections.IntIterator as PrimitiveIntIterator

class IntProgressionIterator(first: Int, last: Int, val step: Int) : PrimitiveIntIterator() {
	val last = last

	/**
	 * The direction of step decides emptiness; 5 to 1 with step 1 is empty, while the same bounds
	 * with step -1 are not.
	 */
	private var hasNextFlag = if (step > 0) first <= last else first >= last
	// An empty progression starts at its last element so that nextInt() throws
	private var next = if (hasNextFlag) first else last

	override fun hasNext(): Boolean = hasNextFlag

	override fun nextInt(): Int {
		val value = next
		// Reaching last returns it once and clears the flag, and a further call throws.
		if (value == last) {
			if (!hasNextFlag) throw NoSuchElementException()
			hasNextFlag = false
		}
		else {
			next += step
		}
		return value
	}
}
