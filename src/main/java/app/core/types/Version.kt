/*
 * Holds a three-part version whose components, each 0..255, are packed into one Int that drives
 * ordering, equality and hashing.
 */
package app.core.types

class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {
    /**
     * Example: 1.6.10 packs to 65536 + 1536 + 10 = 67082.
     */
    val packed: Int = (major shl 16) + (minor shl 8) + patch

    init {
        require(
            major in 0..255 &&
                    minor in 0..255 &&
                    patch in 0..255
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Packed values stay below 2^24, so the subtraction cannot overflow.
     */
    override fun compareTo(other: Version): Int = packed - other.packed

    override fun equals(other: Any?): Boolean {
        (other as? Version)?.let {
            if (packed == it.packed) return true
        }
        return false
    }

    override fun hashCode(): Int = packed

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val DEFAULT = Version(1, 6, 10)
    }
}
