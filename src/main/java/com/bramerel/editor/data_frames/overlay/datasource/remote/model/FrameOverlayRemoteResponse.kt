/*
 * Result of a remote frame overlay fetch: the item list on success, otherwise the Throwable that
 * caused the failure.
 */
package com.bramerel.editor.data_frames.overlay.datasource.remote.model

sealed interface FrameOverlayRemoteResponse {
    data class Success(val frameOverlays: List<FrameOverlayRemoteItem>) : FrameOverlayRemoteResponse
    data class Failed(val failureReason: Throwable) : FrameOverlayRemoteResponse
}
