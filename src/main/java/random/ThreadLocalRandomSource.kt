/*
 * Supplies random bits from a java.util.Random created once per thread on first use, so threads
 * never share a generator.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    @JvmField
    val storage = RandomStorage()

    override fun getRandom(): Random = storage.get()

    class RandomStorage: ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
