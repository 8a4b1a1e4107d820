/*
 * Request to upload the local file at filePath to remotePath.
 */
package com.bramerel.editor.data_uploader.model

data class FileUploaderRequest(
    val remotePath: String,
    val filePath: String
)
