package mask.frame.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_frames.mask.datasource.remote.model.IxmeRixRemoteResponse
import ixmerix.IxmeRixGroup
import kotlin.coroutines.cancellation.CancellationException

class IxmeRixRemoteDataSource(
    private val api: IxmeRixRemoteApi,
    private val assets: DownloadUrlResolver,
) {

    /**
     * Throws only on cancellation. A failed URL lookup, or any other Exception from the request, is returned as
     * IxmeRixRemoteResponse.Failed.
     */
    suspend fun getFrameMasks(group: IxmeRixGroup): IxmeRixRemoteResponse {
        return try {
            // The group selects the JSON file path, which is turned into a download URL before
            // anything is fetched.
            val jsonFilePath = when (group) {
                IxmeRixGroup.BRUSH -> "/frames/brush/frame_brush.json"
                IxmeRixGroup.ADMIN -> "/frames/admin_frame_mask/admin_frame_mask.json"
                IxmeRixGroup.ABSTRACT -> "/frames/abstractshape/frame_abstract_shape.json"
            }
            val fetchDownloadUrlResult = assets.selectProvider().fetchDownloadUrl(jsonFilePath)
            when (fetchDownloadUrlResult) {
                is DownloadResult.Failure -> IxmeRixRemoteResponse.Failed(fetchDownloadUrlResult.exception)
                is DownloadResult.Success -> {
                    // The same group picks the endpoint. All three return the same item list type.
                    val frameMasks = when (group) {
                        IxmeRixGroup.BRUSH -> api.getBrushFrameMasks(fetchDownloadUrlResult.downloadableURL)
                        IxmeRixGroup.ADMIN -> api.getAdminFrameMasks(fetchDownloadUrlResult.downloadableURL)
                        IxmeRixGroup.ABSTRACT -> api.getAbstractFrameMasks(fetchDownloadUrlResult.downloadableURL)
                    }
                    IxmeRixRemoteResponse.Success(frameMasks)

                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            IxmeRixRemoteResponse.Failed(e)
        }
    }
}
