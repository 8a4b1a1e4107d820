/*
 * Room table row for an overlay category, keyed by its string ID; pack rows carry a matching
 * overlayCategoryId.
 */
package com.bramerel.editor.data_overlay.datasource.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "overlay_category_items")
data class OverlayCategoryItemEntity(
    @PrimaryKey
    val overlayCategoryId: String,
    val overlayCategoryName: String,
)
