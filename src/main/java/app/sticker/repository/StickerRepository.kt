/*
 * Fetches sticker categories from the remote source when asked and stores them locally. The nested
 * response of categories, packs and stickers is flattened into three entity lists, and each child
 * keeps its parent's id. The lists are then saved on the IO dispatcher, and only after that does
 * the completion callback run.
 */
package app.sticker.repository

import android.util.Log
import app.sticker.dao.SaveStickersContinuation
import app.sticker.dao.StickerLocalDataSource
import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity
import com.bramerel.editor.data_sticker.datasource.remote.model.StickerCategoriesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sticker.remote.StickerRemoteDataSource

class StickerRepository(
    val localSource: StickerLocalDataSource, private val remoteSource: StickerRemoteDataSource
) {

    suspend fun loadStickers(
        shouldFetch: Boolean,
        onComplete: () -> Unit,
    ) {

        // When no fetch is requested, nothing is loaded and onComplete is not called.
        if (!shouldFetch) {
            return
        }
        // A failed response is only logged; nothing is saved and onComplete is not called.
        when (val response = remoteSource.getStickers()) {
            is StickerCategoriesResponse.Failed -> Log.v("TEST", "Failed ${response.throwable}")
            is StickerCategoriesResponse.Success -> {

                // For example, one category with two packs of three stickers each yields one
                // category entity, two pack entities and six sticker entities.
                val stickerCategoryEntities = ArrayList<StickerCategoryItemEntity>()
                val stickerPackEntities = ArrayList<StickerPackItemEntity>()
                val stickerEntities = ArrayList<StickerItemEntity>()

                response.stickerCategoryRemoteItems.forEach { stickerCategoryEntity ->
                    stickerCategoryEntities.add(
                        StickerCategoryItemEntity(
                            stickerCategoryEntity.categoryId,
                            stickerCategoryEntity.categoryName
                        )
                    )

                    // Each pack entity takes the id of the category it came from, linking it to
                    // its category entity.
                    stickerCategoryEntity.stickerPackList.forEach { stickerPackEntity ->
                        stickerPackEntities.add(
                            StickerPackItemEntity(
                                stickerPackEntity.stickerPackId,
                                stickerCategoryEntity.categoryId,
                                stickerPackEntity.stickerPackName
                            )
                        )

                        // Each sticker entity likewise takes the id of its pack.
                        stickerPackEntity.stickers.forEach { stickerEntity ->
                            stickerEntities.add(
                                StickerItemEntity(
                                    stickerEntity.stickerId,
                                    stickerPackEntity.stickerPackId,
                                    stickerEntity.stickerPreviewUrl,
                                    stickerEntity.stickerUrl
                                )
                            )
                        }
                    }
                }

                // Saving runs on the IO dispatcher with all three lists, and this coroutine
                // suspends until the save returns.
                withContext(
                    Dispatchers.IO,
                    SaveStickersContinuation(
                        localSource,
                        stickerCategoryEntities,
                        stickerPackEntities,
                        stickerEntities
                    )
                )
                // Reached only after a successful fetch has been saved.
                onComplete.invoke()
            }
        }
    }
}
