package sticker.remote

import com.bramerel.editor.data_sticker.datasource.remote.model.StickerCategoryRemoteItem
import wn.f_2
import wn.y_2

/**
 * path takes the full resolved download URL, not a relative path.
 */
interface StickerCategoryApi
{
    @f_2
    suspend fun fetchStickerCategories(@y_2 path: String): List<StickerCategoryRemoteItem>
}
