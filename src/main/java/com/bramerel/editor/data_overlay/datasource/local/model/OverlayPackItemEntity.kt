/*
 * Room table row for an overlay pack, keyed by overlayPackId and tagged with its category's ID.
 */
package com.bramerel.editor.data_overlay.datasource.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "overlay_pack_items")
class OverlayPackItemEntity(
    @PrimaryKey
    val overlayPackId: String,
    val overlayCategoryId: String,
    val overlayPackName: String,
)
