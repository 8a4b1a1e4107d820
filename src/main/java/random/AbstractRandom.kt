package random

import platform.PlatformSupport
import java.io.Serializable

/**
 * The base class for random number generator implementations.
 */
abstract class AbstractRandom {
    public companion object {
        @JvmField
        public val Default: SerializableRandom = SerializableRandom()

        @JvmField
        public val defaultRandom: AbstractRandom = PlatformSupport.implementations.createStrategy()
    }

    /**
     * Generates a uniformly distributed random integer number of [bitCount] least significant bits.
     *
     * The rest of the bits of the result value are zeros.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a uniformly distributed random integer number.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random integer in the range from [from] inclusive to [until] exclusive.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
        // This can overflow for wide ranges; the branch below handles every result except
        // Int.MIN_VALUE.
        val n = until - from
        if (n <= 0 && n != Int.MIN_VALUE) {
            // The range size overflowed an Int, so draw until the value falls inside the range.
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd !in from until until)

            return rnd
        }
        else {
            // Power-of-two sizes take the needed bits directly; other sizes reject values that would bias the modulo.
            val bits = n.countLeadingZeroBits()
            // (-n and n) == n holds only for powers of two; e.g. n = 8 has 28 leading zeros, so 3
            // bits give 0..7.
            return if ((-n and n) == n) {
                nextBits(31 - bits) + from
            } else {
                while (true) {
                    val v = nextInt() ushr 1
                    val r = v % n
                    // The sum overflows negative when v lies in the last incomplete block of n
                    // values, so that draw is retried to keep the modulo unbiased.
                    if (v - r + (n - 1) >= 0) {
                        return r + from
                    }
                }
                @Suppress("UNREACHABLE_CODE") 0
            }
        }
    }

    /**
     * Holds no generator state; every call delegates to defaultRandom.
     */
    public class SerializableRandom : AbstractRandom(), Serializable {
        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }
}
