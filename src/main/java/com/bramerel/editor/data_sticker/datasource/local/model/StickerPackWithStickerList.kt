/*
 * Pairs one pack with its stickers; equality compares the pack by reference, since
 * StickerPackItemEntity is not a data class.
 */
package com.bramerel.editor.data_sticker.datasource.local.model

data class StickerPackWithStickerList(
    val stickerPack : StickerPackItemEntity,
    val stickerItems: List<StickerItemEntity>
)
