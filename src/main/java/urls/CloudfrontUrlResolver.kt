/*
 * Builds download URLs locally by prefixing a fixed base address, and it always returns Success.
 */
package urls

import app.download.DownloadResult
import app.download.DownloadUrlProvider

internal class CloudfrontUrlResolver : DownloadUrlProvider {

    override suspend fun fetchDownloadUrl(fileRelativePath: String): DownloadResult {
        // Strips one leading slash so it isn't doubled after the base's trailing slash.
        val normalizedPath =
            if (fileRelativePath.startsWith("/")) fileRelativePath.substring(1) else fileRelativePath
        return DownloadResult.Success(
            "https://assets.example/" + normalizedPath
        )
    }
}
