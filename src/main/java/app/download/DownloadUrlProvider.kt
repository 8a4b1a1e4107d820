/*
 * Contract for a source that turns a storage path into a DownloadResult.
 */
package app.download

interface DownloadUrlProvider {
    suspend fun fetchDownloadUrl(urlPath: String): DownloadResult
}
