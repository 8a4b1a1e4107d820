/*
 * Declares the sticker store's operations: suspend inserts and clears for categories, packs and
 * stickers, plus Flow queries that emit current category lists and packs with their stickers.
 * refreshStickersData combines them into a single replace-all operation.
 */
package app.sticker.dao

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackWithStickerList
import kotlinx.coroutines.flow.Flow

interface StickerDao {
    suspend fun insertStickerPacks(stickerPacks: List<StickerPackItemEntity>)

    suspend fun insertCategories(categories: List<StickerCategoryItemEntity>)

    suspend fun clearCategories()

    suspend fun clearPacks()

    fun observeCategories(): Flow<List<StickerCategoryItemEntity>>

    fun observePacksWithStickers(packName: String): Flow<List<StickerPackWithStickerList>>

    suspend fun clearStickers()

    /**
     * All three clears run before any insert, so rows missing from the new lists do not survive.
     * Inserts then go categories, packs, stickers. Each step is awaited before the next starts.
     */
    suspend fun refreshStickersData(
        categories: List<StickerCategoryItemEntity>,
        stickerPacks: List<StickerPackItemEntity>,
        stickers: List<StickerItemEntity>
    ) {
        clearCategories()
        clearPacks()
        clearStickers()
        insertCategories(categories)
        insertStickerPacks(stickerPacks)
        insertStickers(stickers)
    }

    suspend fun insertStickers(stickers: List<StickerItemEntity>)
}
