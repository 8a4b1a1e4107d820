/*
 * Immutable record linking a file's remote path to its local name, extension, path, creation time
 * and total length.
 */
package com.bramerel.editor.data_downloader.datasource.local.model

class DownloadFileEntity(
    val remotePath: String,
    val fileName: String,
    val fileExtension: String,
    val filePath: String,
    val createdAt: Long,
    val fileTotalLength: Long
)
