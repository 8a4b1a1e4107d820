/*
 * Adapts a flow collector so that each emitted list of font entities reaches the downstream
 * collector as a list of font row view states. Every row in every list gets the same subscription
 * flag, which is fixed when the collector is constructed.
 */
package app.font.picker

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.flow.FlowCollector

class FontItemMappingCollector<T>(
    private val downstream: FlowCollector<List<FontItemViewState>>,
    private val isUserSubscribed: Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val fontItemViewStates = (value as List<FontItemEntity>).map {
            FontItemViewState(fontItemEntity = it, isUserSubscribed = isUserSubscribed)
        }
        return downstream.emit(fontItemViewStates)
    }
}
