package app.analytics

/**
 * Holds the shared provider. Callers read it under three names before reading a supplied value,
 * so the registry is set up first.
 */
object ProviderRegistry {
    @JvmField
    val provider: Provider = Provider()

    @JvmField
    val current: Provider = provider

    @JvmField
    val defaultProvider: Provider = provider
}
