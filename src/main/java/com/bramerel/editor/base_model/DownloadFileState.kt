/*
 * Models the lifecycle of one file download as a closed set of states, each carrying the remote
 * path and the local file path. Downloading and Completed add the bytes read so far and the
 * expected content length, and Failed carries the Throwable that ended the download.
 */
package com.bramerel.editor.base_model

sealed class DownloadFileState(open val remotePath: String,open val filePath:String) {

    data class Started(
        override val remotePath: String,
        override val filePath: String
    ) : DownloadFileState(remotePath,filePath)

    data class Downloading(
        override val remotePath: String,
        override val filePath: String,
        val totalReadBytes: Long,
        val contentLength: Long
    ) : DownloadFileState(remotePath,filePath)

    data class Completed(
        override val remotePath: String,
        override val filePath: String,
        val totalReadBytes: Long,
        val contentLength: Long
    ) : DownloadFileState(remotePath,filePath)

    data class Failed(
        override val remotePath: String,
        override val filePath: String,
        val failureReason: Throwable
    ) : DownloadFileState(remotePath,filePath)
}
