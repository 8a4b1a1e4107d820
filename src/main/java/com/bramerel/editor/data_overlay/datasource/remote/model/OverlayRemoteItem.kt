/*
 * Holds one remote overlay: an id plus separate preview and full overlay URLs.
 */
package com.bramerel.editor.data_overlay.datasource.remote.model

data class OverlayRemoteItem(
    val overlayId: String,
    val overlayPreviewUrl: String,
    val overlayUrl: String
)
