package app.analytics

/**
 * The registry's provider; callers only read it from ProviderRegistry before reading a value.
 */
class Provider
