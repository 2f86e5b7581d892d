/*
 * Gives RandomBase the calling thread's ThreadLocalRandom, so each thread uses its own generator.
 */
package random

import randomsupport.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
	override fun getRandom(): Random = ThreadLocalRandom.current()
}
