/*
 * Looks up a filter by id and maps it to an editor filter model. It also applies a filter model
 * and a list of adjust models to a bitmap through the filter processor.
 */
package editor.converter

import android.graphics.Bitmap
import app.filters.FiltersDataLoader
import app.imageloader.BitmapUtils
import com.bramerel.editor.base_model.EditorViewAdjustModel
import com.bramerel.editor.base_model.EditorViewFilterModel
import imagefilter.FilterProcessor

class FilterIdToFilterModelConverter(
    private val filterRepository: FiltersDataLoader,
    private val filterModelMapper: BitmapUtils,
    private val adjustConverter: FilterProcessor,
) {

    suspend fun getEditorFilterModel(filterId: String?): EditorViewFilterModel? {
        // A null id returns null without asking the loader.
        filterId ?: return null
        val filterItem = filterRepository.getFilterItem(filterId = filterId)

        return if (filterItem != null) {
            filterModelMapper.toFilterModel(filterItem)
        } else {
            null
        }
    }

    fun applyFilterAndAdjusts(
        bitmap: Bitmap?,
        filter: EditorViewFilterModel?,
        adjusts: List<EditorViewAdjustModel>?,
    ): Bitmap? {
        // The processor runs only when there is a filter or at least one adjust; otherwise the
        // result is null rather than the input bitmap. A null bitmap is passed on as it is.
        return if (filter != null || !adjusts.isNullOrEmpty()) {
            adjustConverter.applyFilters(
                sourceBitmap = bitmap,
                filterModel = filter,
                listOfAdjustModels = adjusts
            )
        } else {
            null
        }
    }

}
