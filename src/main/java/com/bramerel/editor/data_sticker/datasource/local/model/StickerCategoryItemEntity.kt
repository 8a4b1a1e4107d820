/*
 * Sticker category record: an id that packs point to through stickerCategoryId, plus a name.
 */
package com.bramerel.editor.data_sticker.datasource.local.model

data class StickerCategoryItemEntity(
    val stickerCategoryId: String,
    val stickerCategoryName: String
)
