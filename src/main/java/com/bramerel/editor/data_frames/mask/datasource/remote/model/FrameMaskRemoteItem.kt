package com.bramerel.editor.data_frames.mask.datasource.remote.model

/**
 * Has no ixmeRixGroupId, so mapping to the entity must supply it separately.
 */
data class FrameMaskRemoteItem(
    val frameId: String,
    val ixmeRixPreviewUrl: String,
    val ixmeRixUrl: String
)
