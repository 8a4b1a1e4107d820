/*
 * Chooses one of the injected download-URL providers, based on the storage backend the config
 * source reports.
 */
package app.download

import app.adjust.AdjustItemsProvider
import cloud.backend.BackendProvider
import storage.FirebaseUrlFetcher
import urls.CloudfrontUrlResolver

class DownloadUrlResolver(
    private val downloadURLProviderSet: Set<@JvmSuppressWildcards DownloadUrlProvider>,
    private val configSource: AdjustItemsProvider
) {

    // Picks the provider matching the configured storage backend, else falls back to the first one.
    fun selectProvider(): DownloadUrlProvider {
        // This when is used as an expression with no else, so it must cover every BackendProvider
        // value.
        val preferredProvider = when (configSource.getBackendProvider()) {
            BackendProvider.FIREBASE -> downloadURLProviderSet.firstOrNull { it is FirebaseUrlFetcher }
            BackendProvider.AMAZON -> downloadURLProviderSet.firstOrNull { it is CloudfrontUrlResolver }
        }
        // If the set holds no provider of the matching class, the first one in iteration order is
        // used. An empty set makes first() throw NoSuchElementException.
        return preferredProvider ?: downloadURLProviderSet.first()
    }

}
