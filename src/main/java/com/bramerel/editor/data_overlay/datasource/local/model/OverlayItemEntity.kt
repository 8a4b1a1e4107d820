/*
 * Room table row for one overlay, keyed by overlayId; overlayPackId links it to its pack in
 * OverlayPackWithOverlayList.
 */
package com.bramerel.editor.data_overlay.datasource.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "overlay_items")
data class OverlayItemEntity(
    @PrimaryKey
    val overlayId: String,
    val overlayPackId: String,
    val overlayPreviewUrl: String,
    val overlayUrl: String
)
