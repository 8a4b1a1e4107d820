package sticker.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_sticker.datasource.remote.model.StickerCategoriesResponse
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class StickerRemoteDataSource(
    private val api: StickerCategoryApi,
    private val assetSource: DownloadUrlResolver,
)
{
    /**
     * Any Exception other than cancellation from provider selection, URL lookup or the request
     * becomes Failed instead of propagating.
     */
    suspend fun getStickers(): StickerCategoriesResponse
    = try {
            val urlProvider = assetSource.selectProvider()
            when(val urlResult = urlProvider.fetchDownloadUrl("stickers/stickers.json"))
            {
                is DownloadResult.Failure -> StickerCategoriesResponse.Failed(urlResult.exception)
                is DownloadResult.Success ->  {
                    val stickerCategories = api.fetchStickerCategories(urlResult.downloadableURL).filter {
                        // Compared lowercased under the root locale, so "Admin" and "ADMIN" are
                        // dropped too.
                        it.categoryName.lowercase(Locale.ROOT) != "admin"
                    }

                    StickerCategoriesResponse.Success(stickerCategories)
                }
            }
        } catch(error: CancellationException) {
            throw error
        } catch(error: Exception) {
            StickerCategoriesResponse.Failed(error)
        }
}
