/*
 * Holds the four inputs of one download with value equality over all of them, and the three
 * overrides cover the same fields.
 */
package download4

import app.download2.DownloaderConfig
import java.io.File

class FileDownloaderRequest(remotePath: String, downloadableURL: String, targetFile: File, downloaderConfig: DownloaderConfig) {
    val remotePath = remotePath
    val downloadableURL = downloadableURL
    val targetFile = targetFile
    val downloaderConfig = downloaderConfig

    /**
     * Combines the four field hashes with the usual 31 multiplier, matching equals so that equal
     * requests hash alike.
     */
    override fun hashCode(): Int {
        var result = remotePath.hashCode()
        result = 31 * result + downloadableURL.hashCode()
        result = 31 * result + targetFile.hashCode()
        result = 31 * result + downloaderConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileDownloaderRequest(remotePath=$remotePath, downloadableURL=$downloadableURL, targetFile=$targetFile, downloaderConfig=$downloaderConfig)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDownloaderRequest) return false

        if (remotePath != other.remotePath) return false
        if (downloadableURL != other.downloadableURL) return false
        // File equality compares path names, so a relative and an absolute path to the same file
        // make different requests.
        if (targetFile != other.targetFile) return false
        if (downloaderConfig != other.downloaderConfig) return false

        return true
    }

}
