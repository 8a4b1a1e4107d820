/*
 * Wraps the outcome of a sticker category fetch: the category list on success, or the failure's
 * Throwable.
 */
package com.bramerel.editor.data_sticker.datasource.remote.model

sealed interface StickerCategoriesResponse {
    data class Success(val stickerCategoryRemoteItems: List<StickerCategoryRemoteItem>): StickerCategoriesResponse
    data class Failed(val throwable: Throwable): StickerCategoriesResponse
}
