/*
 * Holds the sticker categories that the sticker selection screen shows.
 */
package app.ui

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity

data class StickerSelectionFragmentViewState(val stickerCategories: List<StickerCategoryItemEntity>)
