/*
 * One sticker, tied to its pack by stickerPackId, with separate preview and full URLs.
 */
package com.bramerel.editor.data_sticker.datasource.local.model

data class StickerItemEntity(
    val stickerId: String,
    val stickerPackId: String,
    val stickerPreviewUrl: String,
    val stickerUrl: String,
)
