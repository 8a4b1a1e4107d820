package app.throwable

import random.AbstractRandom
import random.ThreadLocalRandomSource
import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through reflection and creates the default random source.
 */
open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, nothing happens and the exception is not attached.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): AbstractRandom = ThreadLocalRandomSource()

    object SuppressedMethodHolder {
        /** Cached Throwable.addSuppressed method. */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod =
                throwableMethods.firstOrNull { m ->
                    if (m.name == "addSuppressed") {
                        val pTypes = m.parameterTypes
                        // Only the overload taking a single Throwable is accepted.
                        return@firstOrNull pTypes.size == 1 && pTypes[0] == Throwable::class.java
                    }
                    false
                }
            // getSuppressed is looked up as well; the result is not kept.
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

}
