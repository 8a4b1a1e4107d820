/*
 * Three GET endpoints, each fetching a frame mask list from a full URL passed per call; they
 * differ only in name.
 */
package mask.frame.remote

import com.bramerel.editor.data_frames.mask.datasource.remote.model.FrameMaskRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface FrameMaskRemoteApi {

    @GET
    suspend fun getBrushFrameMasks(
        @Url url: String
    ): List<FrameMaskRemoteItem>

    @GET
    suspend fun getAdminFrameMasks(
        @Url url: String
    ): List<FrameMaskRemoteItem>

    @GET
    suspend fun getAbstractFrameMasks(
        @Url url: String
    ): List<FrameMaskRemoteItem>
}
