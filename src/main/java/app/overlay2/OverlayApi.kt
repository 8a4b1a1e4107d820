/*
 * Declares a Retrofit GET that fetches overlay categories from a full URL passed at call time.
 */
package app.overlay2

import com.bramerel.editor.data_overlay.datasource.remote.model.OverlayCategoryRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface OverlayApi {

    @GET
    suspend fun getOverlayCategories(
        @Url categoryPath: String
    ): List<OverlayCategoryRemoteItem>

}
