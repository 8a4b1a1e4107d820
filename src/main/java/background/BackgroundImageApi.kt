package background

import com.bramerel.editor.data_background.image.datasource.remote.model.BackgroundImageRemoteItem
import rest.HttpGet
import rest.Path2

/**
 * Each method takes the URL resolved by DownloadUrlResolver; the five differ only by name, one per
 * BackgroundGroup.
 */
interface BackgroundImageApi {

    @HttpGet
    suspend fun fetchGradientImages(
        @Path2 url: String
    ): List<BackgroundImageRemoteItem>

    @HttpGet
    suspend fun fetchWhiteImages(
        @Path2 url: String
    ): List<BackgroundImageRemoteItem>

    @HttpGet
    suspend fun fetchAdminImages(
        @Path2 url: String
    ): List<BackgroundImageRemoteItem>

    @HttpGet
    suspend fun fetchPaperImages(
        @Path2 url: String
    ): List<BackgroundImageRemoteItem>

    @HttpGet
    suspend fun fetchNatureImages(
        @Path2 url: String
    ): List<BackgroundImageRemoteItem>
}
