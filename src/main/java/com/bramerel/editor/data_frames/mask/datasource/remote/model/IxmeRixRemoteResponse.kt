package com.bramerel.editor.data_frames.mask.datasource.remote.model

/**
 * Sealed, so a `when` handles both outcomes exhaustively; errors are returned, not thrown.
 */
sealed interface IxmeRixRemoteResponse {
    data class Success(val frameMasks: List<IxmeRixRemoteItem>): IxmeRixRemoteResponse
    data class Failed(val failureReason: Throwable): IxmeRixRemoteResponse
}
