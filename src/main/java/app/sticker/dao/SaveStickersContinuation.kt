/*
 * Wraps a full sticker refresh as a suspend function value: when invoked, it hands the categories,
 * packs and stickers it was built with to the DAO's refresh routine, which replaces whatever was
 * stored before.
 */
package app.sticker.dao

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity
import kotlinx.coroutines.CoroutineScope

class SaveStickersContinuation(
    private val dataSource: StickerLocalDataSource,
    private val categories: List<StickerCategoryItemEntity>,
    private val packs: List<StickerPackItemEntity>,
    private val stickers: List<StickerItemEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.dao.refreshStickersData(categories, packs, stickers)
    }
}
