/*
 * Result of a remote data image fetch: the image list on success, otherwise the Throwable.
 */
package com.bramerel.editor.data_image.datasource.remote.model

sealed interface DataImageRemoteResponse {
    data class Success(val dataImages: List<DataImageRemoteItem>) : DataImageRemoteResponse
    data class Failed(val failureReason: Throwable) : DataImageRemoteResponse
}
