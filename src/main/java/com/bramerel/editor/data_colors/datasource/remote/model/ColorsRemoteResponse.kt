/*
 * Outcome of a remote colors fetch: the color list on success or the Throwable on failure.
 */
package com.bramerel.editor.data_colors.datasource.remote.model

sealed interface ColorsRemoteResponse {

    data class Success(val colors: List<ColorRemoteItem>) : ColorsRemoteResponse

    data class Failed(val failureReason: Throwable) : ColorsRemoteResponse
}
