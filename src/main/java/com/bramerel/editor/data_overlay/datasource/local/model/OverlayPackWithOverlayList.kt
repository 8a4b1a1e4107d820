/*
 * Pairs one pack row with every overlay row whose overlayPackId equals the pack's.
 */
package com.bramerel.editor.data_overlay.datasource.local.model

import androidx.room.Embedded
import androidx.room.Relation

data class OverlayPackWithOverlayList(
    @Embedded val overlayPack: OverlayPackItemEntity,
    @Relation(parentColumn = "overlayPackId", entityColumn = "overlayPackId")
    val overlayItems: List<OverlayItemEntity>
)
