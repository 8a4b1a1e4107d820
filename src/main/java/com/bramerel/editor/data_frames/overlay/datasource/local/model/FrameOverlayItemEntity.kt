/*
 * Local record of one frame overlay, holding its preview, image and mask URLs plus a group id.
 */
package com.bramerel.editor.data_frames.overlay.datasource.local.model

class FrameOverlayItemEntity(
    val frameId: String,
    val frameOverlayPreviewUrl: String,
    val frameOverlayUrl: String,
    val frameOverlayMaskUrls: List<String>,
    val frameOverlayGroupId: String
)
