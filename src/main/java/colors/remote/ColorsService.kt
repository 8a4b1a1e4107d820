/*
 * Retrofit call that fetches the color list from a full URL the caller passes.
 */
package colors.remote

import com.bramerel.editor.data_colors.datasource.remote.model.ColorRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface ColorsService {

    @GET
    suspend fun fetchColors(@Url url: String): List<ColorRemoteItem>
}
