/*
 * Describes each step of a download as one of four immutable states. Each carries the remote path
 * and local file path from the shared base, with byte counts on Downloading and Completed and the
 * cause on Failed.
 */
package download4

sealed class DownloadState(
    open val remotePath: String,
    open val filePath: String,
) {
    data class Started(
        override val remotePath: String,
        val downloadableURL: String,
        override val filePath: String,
    ) : DownloadState(remotePath, filePath)

    data class Downloading(
        override val remotePath: String,
        val downloadableURL: String,
        override val filePath: String,
        val totalReadBytes: Long,
        val contentLength: Long,
    ) : DownloadState(remotePath, filePath)

    data class Completed(
        override val remotePath: String,
        val downloadableURL: String,
        override val filePath: String,
        val totalReadBytes: Long,
        val contentLength: Long,
    ) : DownloadState(remotePath, filePath)

    /**
     * failureReason is either the thrown exception or a Throwable built for an unsuccessful
     * response.
     */
    data class Failed(
        override val remotePath: String,
        val downloadableURL: String,
        override val filePath: String,
        val failureReason: Throwable,
    ) : DownloadState(remotePath, filePath)
}
