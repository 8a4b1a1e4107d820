package colors.remote

import com.bramerel.editor.data_colors.datasource.remote.model.ColorRemoteItem
import wn.f_2
import wn.y_2

interface ColorsService {

    /**
     * Receives the full download URL resolved by ColorsRemoteDataSource.
     */
    @f_2
    suspend fun fetchColors(@y_2 url: String): List<ColorRemoteItem>
}
