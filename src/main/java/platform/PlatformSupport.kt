package platform

import app.throwable.ThrowableSuppressor

/**
 * Holds the one platform implementation set (the Kotlin runtime's PlatformImplementations) that
 * the runtime copies ask for suppressed exceptions and the default random source.
 */
object PlatformSupport {
    @JvmField
    val implementations: ThrowableSuppressor = ThrowableSuppressor()
}
