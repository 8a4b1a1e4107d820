/*
 * Models a result as either a list of fonts or a failure Throwable.
 */
package com.bramerel.editor.data_fonts.datasource.fonts.remote.model

sealed interface FontsRemoteResponse {
    data class Success(val fonts: List<FontRemoteItem>): FontsRemoteResponse
    data class Failed(val failureReason: Throwable): FontsRemoteResponse
}
