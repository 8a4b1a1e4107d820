package dataimage

import app.dataimage.loader.DataImageType
import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_image.datasource.remote.model.DataImageRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class DataImageRemoteDataSource(
    private val api: DataImageApi,
    private val downloadUrlResolver: DownloadUrlResolver,
) {

    /**
     * Fetches the image list for a specific [dataImageType], first resolving
     * the JSON endpoint URL from the remote path.
     */
    suspend fun getDataImages(dataImageType: DataImageType): DataImageRemoteResponse {
        // Any Exception other than cancellation from resolving the URL or fetching the list
        // becomes Failed instead of propagating.
        return try {
            // This when must cover every DataImageType, so a new type needs a branch here and
            // below.
            val urlResult = when (dataImageType) {
                DataImageType.ADMIN -> downloadUrlResolver.selectProvider()
                    .fetchDownloadUrl(REMOTE_ADMIN_IMAGES_JSON)
            }

            // A resolver failure is passed through unchanged as Failed.
            when (urlResult) {
                is DownloadResult.Failure -> DataImageRemoteResponse.Failed(
                    failureReason = urlResult.exception,
                )

                is DownloadResult.Success -> {
                    val jsonUrl = urlResult.downloadableURL
                    val items = when (dataImageType) {
                        DataImageType.ADMIN -> api.fetchImageList(jsonUrl)
                    }
                    DataImageRemoteResponse.Success(dataImages = items)
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            DataImageRemoteResponse.Failed(failureReason = exception)
        }
    }

    companion object {
        /**
         * Relative path; the selected provider turns it into the full JSON URL.
         */
        private const val REMOTE_ADMIN_IMAGES_JSON = "images/admin/admin_images.json"
    }
}
