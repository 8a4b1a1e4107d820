/*
 * Remote frame overlay item, which has no group id unlike the local entity.
 */
package com.bramerel.editor.data_frames.overlay.datasource.remote.model

data class FrameOverlayRemoteItem(
    val frameId: String, val frameOverlayPreviewUrl: String, val frameOverlayUrl: String,
    val frameOverlayMaskUrls: List<String>
)
