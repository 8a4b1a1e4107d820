/*
 * One sticker category, with its id, name and nested sticker packs.
 */
package com.bramerel.editor.data_sticker.datasource.remote.model

data class StickerCategoryRemoteItem(
    val categoryId: String,
    val categoryName: String,
    val stickerPackList: List<StickerPackRemoteItem>
)
