package colors.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_colors.datasource.remote.model.ColorsRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class ColorsRemoteDataSource(
    private val service: ColorsService,
    private val assetProvider: DownloadUrlResolver
) {

    /**
     * Resolves the download URL first and fetches only on success. Exceptions other than
     * cancellation from either step become Failed instead of being thrown.
     */
    suspend fun getColors(): ColorsRemoteResponse {
        return try {
            val urlResult =
                assetProvider.selectProvider().fetchDownloadUrl("colors/colors.json")
            when (urlResult) {
                is DownloadResult.Failure ->
                    ColorsRemoteResponse.Failed(urlResult.exception)

                is DownloadResult.Success ->
                    ColorsRemoteResponse.Success(service.fetchColors(urlResult.downloadableURL))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ColorsRemoteResponse.Failed(e)
        }
    }
}
