/*
 * Reduces the per-file states to one overall DownloadState and emits it.
 */
package download3

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DownloadState>.combineDownloadStates(files: Array<DownloadFileState>) {

    val allStarted = files.all { it is DownloadFileState.Started }
    val anyDownloading = files.any { it is DownloadFileState.Downloading }
    val allCompleted = files.all { it is DownloadFileState.Completed }

    // The checks run in this order: all Started, then any Downloading, then all Completed. A mix
    // such as Started plus Completed falls to InProgress, and an empty array gives AllStarted.
    val state = when {
        allStarted -> DownloadState.AllStarted(files = files.toList())
        anyDownloading -> DownloadState.InProgress(files = files.toList())
        allCompleted -> DownloadState.Completed(files = files.toList())
        else -> DownloadState.InProgress(files = files.toList())
    }

    emit(state)

}
