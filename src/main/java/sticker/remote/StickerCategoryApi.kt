/*
 * Retrofit call that fetches the given URL, resolved against the base URL, as
 * StickerCategoryRemoteItem list.
 */
package sticker.remote

import com.bramerel.editor.data_sticker.datasource.remote.model.StickerCategoryRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface StickerCategoryApi
{
    @GET
    suspend fun fetchStickerCategories(@Url path: String): List<StickerCategoryRemoteItem>
}
