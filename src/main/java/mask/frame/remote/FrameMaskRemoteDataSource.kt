/*
 * Fetches the frame mask list of one group in two steps: a download URL is looked up for the
 * group's fixed JSON path through the resolver's selected provider, then the API method for that
 * group reads the list from that URL. Both steps sit inside one try, so a failure in either comes
 * back as a Failed response.
 */
package mask.frame.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_frames.mask.datasource.remote.model.FrameMaskRemoteResponse
import framemask.FrameMaskGroup
import kotlin.coroutines.cancellation.CancellationException

class FrameMaskRemoteDataSource(
    private val api: FrameMaskRemoteApi,
    private val assets: DownloadUrlResolver,
) {

    /**
     * Throws only on cancellation. A failed URL lookup, or any other Exception from the request, is returned as
     * FrameMaskRemoteResponse.Failed.
     */
    suspend fun getFrameMasks(group: FrameMaskGroup): FrameMaskRemoteResponse {
        return try {
            val jsonFilePath = when (group) {
                FrameMaskGroup.BRUSH -> "/frames/brush/frame_brush.json"
                FrameMaskGroup.ADMIN -> "/frames/admin_frame_mask/admin_frame_mask.json"
                FrameMaskGroup.ABSTRACT -> "/frames/abstractshape/frame_abstract_shape.json"
            }
            val fetchDownloadUrlResult = assets.selectProvider().fetchDownloadUrl(jsonFilePath)
            when (fetchDownloadUrlResult) {
                is DownloadResult.Failure -> FrameMaskRemoteResponse.Failed(fetchDownloadUrlResult.exception)
                is DownloadResult.Success -> {
                    // The group is matched a second time here, so a new group needs a branch in
                    // both whens.
                    val frameMasks = when (group) {
                        FrameMaskGroup.BRUSH -> api.getBrushFrameMasks(fetchDownloadUrlResult.downloadableURL)
                        FrameMaskGroup.ADMIN -> api.getAdminFrameMasks(fetchDownloadUrlResult.downloadableURL)
                        FrameMaskGroup.ABSTRACT -> api.getAbstractFrameMasks(fetchDownloadUrlResult.downloadableURL)
                    }
                    FrameMaskRemoteResponse.Success(frameMasks)

                }
            }
        } catch (e: CancellationException) {
            // Caught before the general Exception case, which would otherwise turn coroutine
            // cancellation into a Failed response.
            throw e
        } catch (e: Exception) {
            FrameMaskRemoteResponse.Failed(e)
        }
    }
}
