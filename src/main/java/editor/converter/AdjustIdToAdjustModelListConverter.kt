/*
 * Turns saved adjust metadata into editor adjust models. It first indexes the metadata by adjust
 * id, then walks the full list from the provider. For each item that has saved metadata, it writes
 * the saved progress into the item and converts it through the factory, so the output follows the
 * provider's order, not the input order.
 */
package editor.converter

import app.adjust.AdjustItemsProvider
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemModel
import factory.ViewItemFactory
import com.bramerel.editor.base_model.EditorViewAdjustModel
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata

/**
 * convert list of [ProjectViewAdjustItemMetadata] to dataModel
 */
class AdjustIdToAdjustModelListConverter(
    private val adjustSource: AdjustItemsProvider,
    private val adjustModelConverter: ViewItemFactory,
) {
    suspend fun convert(adjustMetadataList: List<ProjectViewAdjustItemMetadata>?): List<EditorViewAdjustModel>? {
        // A null list gives null, not an empty list.
        adjustMetadataList ?: return null
        val adjustMetadataMap = HashMap<String, ProjectViewAdjustItemMetadata>()
        adjustMetadataList.forEach {
            // If two entries share an id, the later one replaces the earlier.
            adjustMetadataMap[it.adjustId] = it
        }

        val adjustModelList = ArrayList<EditorViewAdjustModel>()
        (adjustSource.createAdjustItems() as List<AdjustItemModel>).forEach { adjustItem ->
            val adjustMetadata = adjustMetadataMap[adjustItem.adjustId]

            // Provider items with no saved metadata are left out, and so is saved metadata whose
            // id the provider does not return.
            if (adjustMetadata != null) {
                // Writes the saved progress straight into the provider's item before it is
                // converted.
                adjustItem.adjustItemRangeMetadata.currentSelectedValue =
                    adjustMetadata.adjustProgress
                adjustModelList.add(adjustModelConverter.toEditorViewAdjustModel(adjustItem))
            }
        }

        return adjustModelList
    }


}
