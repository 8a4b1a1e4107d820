/*
 * Retrofit endpoints, one per background group, each fetching a list of background image items
 * from an address the caller supplies.
 */
package background

import com.bramerel.editor.data_background.image.datasource.remote.model.BackgroundImageRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface BackgroundImageApi {

    @GET
    suspend fun fetchGradientImages(
        @Url url: String
    ): List<BackgroundImageRemoteItem>

    @GET
    suspend fun fetchWhiteImages(
        @Url url: String
    ): List<BackgroundImageRemoteItem>

    @GET
    suspend fun fetchAdminImages(
        @Url url: String
    ): List<BackgroundImageRemoteItem>

    @GET
    suspend fun fetchPaperImages(
        @Url url: String
    ): List<BackgroundImageRemoteItem>

    @GET
    suspend fun fetchNatureImages(
        @Url url: String
    ): List<BackgroundImageRemoteItem>
}
