/*
 * Maps one row of the frame_mask_entity table, keyed by frameId, holding two URL strings and a
 * group id.
 */
package com.bramerel.editor.data_frames.mask.datasource.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "frame_mask_entity")
class FrameMaskItemEntity(
    @PrimaryKey
    val frameId: String,
    val ixmeRixPreviewUrl: String,
    val ixmeRixUrl: String,
    val ixmeRixGroupId: String,
)
