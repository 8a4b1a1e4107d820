package filters.remote

import com.bramerel.editor.data_filters.datasource.remote.model.FilterGroupRemoteModel
import wn.f_2
import wn.y_2

/**
 * The request path is supplied on each call, not fixed on the interface.
 */
interface FiltersRemoteApi {
    @f_2
    suspend fun fetchFilterGroups(@y_2 path : String) : List<FilterGroupRemoteModel>
}
