package app.analytics

/**
 * The settings the analytics and attribution SDKs share, handed to deep-link handling with its
 * context and handler (app.deeplink.DeepLinkDependencies); the handling reads none of them yet.
 */
class CommonConfig
