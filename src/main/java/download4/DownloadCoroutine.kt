/*
 * Streams one HTTP response body into the target file and reports progress as DownloadState values
 * to the collector it extends. Started comes first. An unsuccessful response or an exception
 * inside the try ends in Failed. Otherwise the body is copied chunk by chunk, Downloading is
 * emitted at most once per configured interval, and Completed follows once both streams close.
 */
package download4

import kotlinx.coroutines.delay
import download4.DownloadState.Completed
import download4.DownloadState.Downloading
import download4.DownloadState.Failed
import download4.DownloadState.Started
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<DownloadState>.DownloadCoroutine(downloaderRequest: FileDownloaderRequest, clientHolder: ClientHolder){
    val remotePath = downloaderRequest.remotePath
    val downloadUrl = downloaderRequest.downloadableURL
    val targetFile = downloaderRequest.targetFile
    val config = downloaderRequest.downloaderConfig
    val filePath = targetFile.absolutePath
    // Built outside the try: a request that cannot be built is not reported as a failed download
    val request = Request.Builder().url(downloadUrl).build()
    try {
        emit(Started(remotePath = remotePath, downloadableURL = downloadUrl, filePath = filePath))
        val client = Objects.requireNonNull(clientHolder.client)
        val response = client.newCall(request).execute()
        // An unsuccessful response is closed at once to free its connection and mapped to null, so
        // it takes the same Failed path as a missing body.
        val responseBody =
            if (response.isSuccessful) response.body else { response.close(); null }

        if (responseBody == null) {
            emit(
                Failed(
                    remotePath = remotePath,
                    downloadableURL = downloadUrl,
                    filePath = filePath,
                    failureReason = Throwable("Can not download ${downloaderRequest.downloadableURL}"),
                )
            )
            return
        }

        // OkHttp gives -1 when the length is unknown, and that value is passed on unchanged in
        // Downloading and Completed.
        val contentLength = responseBody.contentLength()
        var totalReadBytes = 0L

        targetFile.outputStream().buffered(config.bufferSize).use { outputStream ->
            responseBody.source().inputStream().buffered(config.bufferSize).use { inputStream ->
                val buffer = ByteArray(config.bufferSize)
                // The first chunk is read before the loop, so each pass writes one chunk and reads
                // the next, and a reported count can include a chunk not yet written.
                var readBytes = inputStream.read(buffer)
                var lastEmissionTime = System.currentTimeMillis()
                // -1 marks the end of the stream and is not counted
                if (readBytes != -1) totalReadBytes += readBytes

                while (readBytes != -1) {
                    outputStream.write(buffer, 0, readBytes)

                    readBytes = inputStream.read(buffer)
                    if (readBytes != -1) totalReadBytes += readBytes
                    // Pauses after every read, so 100 chunks with a 10 ms delay add at least 1 s
                    // to the download.
                    delay(config.delayInMillis)

                    // The check is strictly greater: with 500 ms and the last emission at t=0, a
                    // chunk at t=500 emits nothing and one at t=501 emits.
                    if (System.currentTimeMillis() - lastEmissionTime > config.updateFrequencyInMillis) {
                        lastEmissionTime = System.currentTimeMillis()
                        emit(
                            Downloading(
                                remotePath = remotePath,
                                downloadableURL = downloadUrl,
                                filePath = filePath,
                                totalReadBytes = totalReadBytes,
                                contentLength = contentLength
                            )
                        )
                    }
                }
            }
        }
        // Once the streams are closed, so the whole file is on disk for whoever reads it next.
        emit(
            Completed(
                remotePath = remotePath,
                downloadableURL = downloadUrl,
                filePath = filePath,
                totalReadBytes = totalReadBytes,
                contentLength = contentLength
            )
        )
    } catch (failureReason: Exception) {
        // The partly written file is left in place when the copy fails.
        emit(
            Failed(
                remotePath = remotePath,
                downloadableURL = downloadUrl,
                filePath = filePath,
                failureReason = failureReason
            )
        )
    }

}
