/*
 * Retrofit interface whose single call GETs a full URL given at runtime and decodes filter groups.
 */
package filters.remote

import com.bramerel.editor.data_filters.datasource.remote.model.FilterGroupRemoteModel
import retrofit2.http.GET
import retrofit2.http.Url

interface FiltersRemoteApi {
    @GET
    suspend fun fetchFilterGroups(@Url path : String) : List<FilterGroupRemoteModel>
}
