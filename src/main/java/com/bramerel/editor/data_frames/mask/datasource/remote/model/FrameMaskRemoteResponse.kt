/*
 * A frame mask result is either the list of mask items or the throwable that ended the request.
 */
package com.bramerel.editor.data_frames.mask.datasource.remote.model

sealed interface FrameMaskRemoteResponse {
    data class Success(val frameMasks: List<FrameMaskRemoteItem>): FrameMaskRemoteResponse
    data class Failed(val failureReason: Throwable): FrameMaskRemoteResponse
}
