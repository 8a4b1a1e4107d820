/*
 * Declares two Retrofit GET calls that take the full URL at call time and return the parsed
 * overlay item list.
 */
package frame.overlay.remote

import com.bramerel.editor.data_frames.overlay.datasource.remote.model.FrameOverlayRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface FrameOverlayRemoteService {
    @GET
    suspend fun fetchPolaroidOverlays(
        @Url signedUrl: String,
    ): List<FrameOverlayRemoteItem>

    @GET
    suspend fun fetchAdminOverlays(
        @Url signedUrl: String,
    ): List<FrameOverlayRemoteItem>
}
