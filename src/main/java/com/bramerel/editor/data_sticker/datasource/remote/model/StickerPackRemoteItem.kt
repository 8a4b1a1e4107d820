/*
 * One named sticker pack, keyed by id, holding its list of stickers.
 */
package com.bramerel.editor.data_sticker.datasource.remote.model

data class StickerPackRemoteItem(
    val stickerPackId: String,
    val stickerPackName: String,
    val stickers: List<StickerRemoteItem>,
)
