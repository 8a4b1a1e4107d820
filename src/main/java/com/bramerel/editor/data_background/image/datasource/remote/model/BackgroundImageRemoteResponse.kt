/*
 * Outcome of a remote background image fetch: a list of images on success or the Throwable on
 * failure, so a `when` covers both.
 */
package com.bramerel.editor.data_background.image.datasource.remote.model

sealed interface BackgroundImageRemoteResponse {

    data class Success(val backgroundImages: List<BackgroundImageRemoteItem>) :
        BackgroundImageRemoteResponse

    data class Failed(val failureReason: Throwable) : BackgroundImageRemoteResponse
}
