/*
 * Counts records for the name on Dispatchers.IO; any count above zero means downloaded, so 0 gives
 * false.
 */
package app.download.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadFileRepository.isFileDownloaded(fileName: String) =
    withContext(Dispatchers.IO) {
        dataSource.countDownloads(fileName) > 0
    }
