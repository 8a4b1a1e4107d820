/*
 * Result of a remote background colors fetch: the item list on success, or the Throwable behind
 * the failure.
 */
package com.bramerel.editor.data_background.color.datasource.remote.model

sealed interface BackgroundColorsRemoteResponse {
  data class Success(val colors: List<BackgroundColorRemoteItem>) : BackgroundColorsRemoteResponse
  data class Failed(val failureReason: Throwable) : BackgroundColorsRemoteResponse
}
