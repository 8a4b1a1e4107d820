package random

import java.util.Random

/**
 * Implementation of [AbstractRandom] that uses a [Random] as a source for random bits.
 */
abstract class RandomBase : AbstractRandom() {
     /**
      * Source of all bits here; both overrides fetch it anew on every call.
      */
     abstract fun getRandom(): Random

    // Takes the upper bitCount bits of a random int; the result is 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (getRandom().nextInt() ushr (32 - bitCount))

    final override fun nextInt(): Int = getRandom().nextInt()
}
