/*
 * Outcome of a URL lookup: the resolved URL, or the exception raised.
 */
package app.download

sealed class DownloadResult {
    class Success(val downloadableURL: String) : DownloadResult()
    class Failure(val exception: Exception) : DownloadResult()
}
