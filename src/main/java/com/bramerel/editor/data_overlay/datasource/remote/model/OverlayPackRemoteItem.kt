/*
 * Holds one remote overlay pack: its id, its name and the overlays it contains.
 */
package com.bramerel.editor.data_overlay.datasource.remote.model

data class OverlayPackRemoteItem(
    val overlayPackId: String,
    val overlayPackName: String,
    val overlays: List<OverlayRemoteItem>
)
