/*
 * Turns a url into a shared stream of DownloadFileState values and lets concurrent requests for
 * the same url share one download. getDownloadFlow looks up activeFlows and reuses a flow whose
 * last replayed state is neither Completed nor Failed; otherwise it builds a new one with
 * createDownloadFlow and stores it. A new flow either replays a file already recorded locally,
 * directly or with simulated progress, or picks a target file, asks a provider for a downloadable
 * url and relays the downloader's states, recording a completed download locally. Flows remove
 * their activeFlows entry as they finish or fail, and each one replays its latest state to late
 * collectors.
 */
package download2

import app.database.BindingHolder
import app.download.DownloadResult
import app.download.DownloadUrlResolver
import app.download2.DownloaderConfig
import app.filetype.FileExtension
import app.imageloader.BitmapUtils
import app.download.source.DownloadFileRepository as DownloadFileRepositoryImpl
import app.download.source.insertDownloadedFile as insertDownloadFile
import app.download.source.isFileDownloaded
import app.downloader.DownloaderSettings
import app.parser.FileNameParser
import download.ResolvedUrlData
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity
import download4.ClientHolder
import download4.DownloadState
import download4.FileDownloaderRequest as DownloaderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class DownloadFileRepository(
    private val downloadConfig: ClientHolder,
    private val pathProvider: BindingHolder,
    private val fileNameParser: FileNameParser,
    private val connectivityChecker: DownloadUrlResolver,
    private val downloadFileLocalDataSource: DownloadFileRepositoryImpl,
    private val downloadRequester: BitmapUtils,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Running shared flows keyed by the requested url. Only getDownloadFlow adds entries, under
     * its lock; the flows remove entries when they reach Completed or Failed.
     */
    private val activeFlows = ConcurrentHashMap<String, SharedFlow<DownloadFileState>>()

    private fun createDownloadFlow(
        url: String,
        fakeDownload: Boolean?,
    ): SharedFlow<DownloadFileState> {
        // shareIn with SharingStarted.Eagerly runs this body once in coroutineScope as soon as the
        // flow is created, not once per collector, and the replay of one lets getDownloadFlow
        // inspect the most recent state.
        return flow {
            // A null fakeDownload turns simulated progress on; only an explicit false turns it
            // off.
            val config = DownloaderConfig(fakeDownloadEnabled = fakeDownload ?: true)
            val isFileDownloaded = downloadFileLocalDataSource.isFileDownloaded(url)
            if (isFileDownloaded) {
                val downloadedFile = downloadFileLocalDataSource.dataSource.getDownloadFile(url)
                // The stored total length fills both the read bytes and the content length, so the
                // state reports a full file.
                val completed = DownloadFileState.Completed(
                    remotePath = downloadedFile.remotePath,
                    filePath = downloadedFile.filePath,
                    totalReadBytes = downloadedFile.fileTotalLength,
                    contentLength = downloadedFile.fileTotalLength,
                )
                // With simulation off, a stored file yields a single Completed state and the entry
                // is dropped at once.
                if (!config.fakeDownloadEnabled) {
                    emit(completed)
                    activeFlows.remove(url)
                } else {
                    // Simulated progress for a file that is already stored locally
                    delay(config.fakeDownloadDelayInMillis)
                    // Steps 0 to 100 report that percentage of the stored length; with a length of
                    // 2000, step 37 reports 2000 * 37 / 100 = 740 bytes.
                    repeat(101) {
                        emit(
                            DownloadFileState.Downloading(
                                url,
                                completed.filePath,
                                completed.totalReadBytes * it / 100,
                                completed.contentLength,
                            ),
                        )

                        // No wait follows step 100, so a simulated run waits 101 times in all:
                        // once before step 0 and once between each pair of steps.
                        if (it < 100) {
                            delay(config.fakeDownloadDelayInMillis)
                        }
                    }
                    // Completed comes after the 100 percent Downloading state, and only then is
                    // the entry removed.
                    emit(completed)
                    activeFlows.remove(url)
                }
            } else {
                // The name is cut after the last slash and split at the last dot; "a/photo.jpg"
                // gives name "photo" and extension ".jpg", dot included. A name with no dot makes
                // lastIndexOf return -1, substring throws, and the fallback name built from the
                // url's hash code is used.
                val resolvedUrlData = try {
                    val slashIndex = url.lastIndexOf("/") + 1
                    val fileName = url.substring(slashIndex)
                    val nameEndIndex = fileName.lastIndexOf(".")
                    val name = fileName.substring(0, nameEndIndex)
                    val ext = fileName.substring(nameEndIndex)
                    ResolvedUrlData(name, FileExtension(ext), url)
                } catch (e: Exception) {
                    ResolvedUrlData("unknown" + url.hashCode(), FileExtension("unknown"), url)
                }
                // The directory comes from the settings object in pathProvider, keyed by its first
                // value. If either cast fails, the exception reaches the catch below, which emits
                // Failed with an empty file path.
                val targetFile = File(
                    (pathProvider.second as DownloaderSettings).getDirectory(pathProvider.first as String),
                    resolvedUrlData.fileName + resolvedUrlData.fileExtension.extensionText,
                )
                // Started is emitted before the provider lookup, so collectors learn the target
                // path even if resolving the url fails.
                emit(
                    DownloadFileState.Started(
                        url,
                        targetFile.absolutePath,
                    ),
                )

                // The provider chosen by selectProvider turns the requested url into the url that
                // is actually fetched.
                when (val result = connectivityChecker.selectProvider().fetchDownloadUrl(url)) {
                    is DownloadResult.Failure -> {
                        // A provider failure ends the flow with the provider's exception and the
                        // planned target path.
                        emit(
                            DownloadFileState.Failed(
                                url,
                                targetFile.absolutePath,
                                result.exception,
                            ),
                        )
                        activeFlows.remove(url)
                    }

                    is DownloadResult.Success -> {
                        // The requested url stays the key. The url resolved by the provider is
                        // the one downloaded.
                        val newRequest = DownloaderRequest(
                            remotePath = url,
                            downloadableURL = result.downloadableURL,
                            targetFile = targetFile,
                            downloaderConfig = config,
                        )
                        // Each downloader state is mapped field by field to the matching
                        // DownloadFileState and forwarded.
                        downloadConfig.requestDownload(newRequest)
                            .collect(
                                object : FlowCollector<DownloadState> {
                                    override suspend fun emit(value: DownloadState) {
                                        val downloadState = when (value) {
                                            is DownloadState.Completed -> {
                                                DownloadFileState.Completed(
                                                    value.remotePath,
                                                    value.filePath,
                                                    value.totalReadBytes,
                                                    value.contentLength,
                                                )
                                            }

                                            is DownloadState.Downloading -> {
                                                DownloadFileState.Downloading(
                                                    value.remotePath,
                                                    value.filePath,
                                                    value.totalReadBytes,
                                                    value.contentLength,
                                                )
                                            }

                                            is DownloadState.Failed -> {
                                                DownloadFileState.Failed(
                                                    value.remotePath,
                                                    value.filePath,
                                                    value.failureReason,
                                                )
                                            }

                                            is DownloadState.Started -> {
                                                DownloadFileState.Started(
                                                    value.remotePath,
                                                    value.filePath,
                                                )
                                            }
                                        }
                                        // The record is written before Completed is emitted, so it
                                        // already exists when any collector sees the completion.
                                        // Its length is the content length reported by the
                                        // downloader, and its creation time is the current time in
                                        // milliseconds.
                                        if (downloadState is DownloadFileState.Completed) {
                                            val fileEntity = DownloadFileEntity(
                                                remotePath = downloadState.remotePath,
                                                fileName = resolvedUrlData.fileName,
                                                fileExtension = resolvedUrlData.fileExtension.extensionText,
                                                filePath = targetFile.absolutePath,
                                                createdAt = Date().time,
                                                fileTotalLength = downloadState.contentLength,
                                            )
                                            downloadFileLocalDataSource.insertDownloadFile(fileEntity)
                                        }
                                        // A failure removes the entry under the downloader's
                                        // remotePath before emitting, while a completion removes
                                        // the requested url only after emitting.
                                        if (downloadState is DownloadFileState.Failed) {
                                            activeFlows.remove(downloadState.remotePath)
                                        }
                                        // The label is needed because an unqualified emit here
                                        // would call this anonymous collector's own emit instead
                                        // of passing the state to the outer flow.
                                        this@flow.emit(downloadState)
                                        if (downloadState is DownloadFileState.Completed) {
                                            activeFlows.remove(url)
                                        }
                                    }
                                }
                            )
                    }
                }
            }
        }.catch { e ->
            if (e !is Exception) throw e
            // Errors that are not Exception subclasses are rethrown. Any exception from the flow
            // above ends it with a Failed state that has an empty file path, and the url's entry
            // is removed.
            emit(DownloadFileState.Failed(url, "", e))
            activeFlows.remove(url)
        }.shareIn(coroutineScope, SharingStarted.Eagerly, 1)
    }

    /**
     * Synchronization makes the lookup and the insertion a single step, so two simultaneous calls
     * for the same url cannot both start a download.
     */
    @Synchronized
    fun getDownloadFlow(
        remotePath: String,
        fakeDownload: Boolean?,
    ): Flow<DownloadFileState> = when {
        // An empty url gets a one-shot Failed flow and never touches activeFlows.
        remotePath.isEmpty() -> {
            flowOf(
                DownloadFileState.Failed(
                    "",
                    "",
                    IllegalStateException("Given url is empty!"),
                )
            )
        }

        else -> {
            // Requests for the same url share one running download
            val runningFlow = activeFlows[remotePath]
            // The replay cache holds at most one state. A flow that has emitted nothing yet has a
            // null last state and counts as still running.
            val lastState = runningFlow?.replayCache?.lastOrNull()
            // A flow that has already finished but is still in the map does not block a new
            // request; it is replaced by a fresh download.
            if (runningFlow != null && lastState !is DownloadFileState.Completed && lastState !is DownloadFileState.Failed) {
                runningFlow
            } else {
                // The put overwrites any finished entry for this url, so the map keeps only the
                // newest flow per url.
                createDownloadFlow(remotePath, fakeDownload).also { activeFlows[remotePath] = it }
            }
        }
    }
}
