/*
 * Adapts a java.util.Random source to Kotlin's Random API: subclasses supply the source, and each
 * call is passed on to it.
 */
package randomsupport

import java.util.Random

/**
 * A kotlin.random.Random that draws every value from the java.util.Random given by getRandom().
 */
abstract class RandomBase : kotlin.random.Random() {
    abstract fun getRandom(): Random

    /**
     * Keeps the top bitCount bits of a 32-bit int, e.g. bitCount 8 shifts right by 24 to give 0 to
     * 255; zero or fewer bits give 0.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount <= 0) 0 else getRandom().nextInt().ushr(32 - bitCount)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }
}
