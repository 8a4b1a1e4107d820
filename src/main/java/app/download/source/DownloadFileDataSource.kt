/*
 * Declares suspending storage operations on download records keyed by file name: fetch one entity,
 * count matching records, insert one.
 */
package app.download.source

import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity

interface DownloadFileDataSource {
    suspend fun getDownloadFile(fileName: String): DownloadFileEntity
    suspend fun countDownloads(fileName: String): Int
    suspend fun insertDownloadedFile(downloadFileEntity: DownloadFileEntity)
}
