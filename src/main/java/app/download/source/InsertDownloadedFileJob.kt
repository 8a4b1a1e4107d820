/*
 * Runs the data source insert on Dispatchers.IO, so a caller on the main thread suspends rather
 * than blocks while the entity is stored.
 */
package app.download.source

import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadFileRepository.insertDownloadedFile(downloadFileEntity: DownloadFileEntity) =
    withContext(Dispatchers.IO) {
        dataSource.insertDownloadedFile(downloadFileEntity)
    }
