/*
 * Sticker pack tied to a category by stickerCategoryId; a plain class, so equality is by
 * reference.
 */
package com.bramerel.editor.data_sticker.datasource.local.model

class StickerPackItemEntity(
    val stickerPackId: String,

    val stickerCategoryId: String,

    val stickerPackName: String,

    )
