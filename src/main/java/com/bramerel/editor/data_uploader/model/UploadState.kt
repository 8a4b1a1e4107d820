/*
 * Phases of an upload: finished, failed, or still sending bytes.
 */
package com.bramerel.editor.data_uploader.model

enum class UploadState {
    COMPLETED,
    FAILED,
    UPLOADING
}
