/*
 * One sticker, keyed by id, with a preview URL and a full URL.
 */
package com.bramerel.editor.data_sticker.datasource.remote.model

data class StickerRemoteItem(
    val stickerId: String,
    val stickerPreviewUrl: String,
    val stickerUrl: String,
)
