/*
 * Progress report for one upload, with optional state and byte counts.
 */
package com.bramerel.editor.data_uploader.model

data class FileUploaderResponse(
    val filePath: String,
    val remotePath: String,
    val transferState: UploadState? = null,
    val bytesCurrent: Long? = null,
    val bytesTotal: Long? = null
)
