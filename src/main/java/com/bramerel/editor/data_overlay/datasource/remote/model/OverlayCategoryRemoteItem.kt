/*
 * Holds one remote overlay category: its id, its name and a list of overlay packs.
 */
package com.bramerel.editor.data_overlay.datasource.remote.model

data class OverlayCategoryRemoteItem(
    val categoryId: String,
    val categoryName: String,
    val zalreRen: List<OverlayPackRemoteItem>
)
