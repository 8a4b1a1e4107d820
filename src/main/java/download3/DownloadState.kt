/*
 * Overall download states, each holding the per-file states as a list.
 */
package download3

import com.bramerel.editor.base_model.DownloadFileState

sealed interface DownloadState {
    class AllStarted(val files: List<DownloadFileState>) : DownloadState
    class InProgress(val files: List<DownloadFileState>) : DownloadState
    class Completed(val files: List<DownloadFileState>) : DownloadState {

        /**
         * Finds the first file whose remotePath equals url and returns its filePath, or an empty
         * string if no file matches.
         */
        fun findFilePath(url: String): String = files
            .firstOrNull {
                it.remotePath == url
            }.run {
                this?.filePath ?: ""
            }

    }
}
