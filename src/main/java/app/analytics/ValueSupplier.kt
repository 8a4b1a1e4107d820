package app.analytics

/**
 * Supplies one value on request; implementers read it from their own source each time.
 */
interface ValueSupplier {
    val value: Any?
}
