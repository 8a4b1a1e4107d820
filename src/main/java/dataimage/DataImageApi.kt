package dataimage

import com.bramerel.editor.data_image.datasource.remote.model.DataImageRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit interface for fetching image lists from remote JSON endpoints.
 */
interface DataImageApi {

    /**
     * Fetches the list of images from the given [jsonUrl].
     */
    @GET
    suspend fun fetchImageList(
        @Url jsonUrl: String,
    ): List<DataImageRemoteItem>
}
