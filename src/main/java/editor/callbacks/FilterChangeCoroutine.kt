/*
 * Applies the given filter model, which may be null, to the item being edited and stores the
 * result back in the view model. It finds the editing item, reads its editing state and the view
 * model's filter processor, then, depending on the item's type, runs the processor on the item's
 * source bitmap with the new filter and that item's own adjust list. The output becomes the
 * filtered bitmap of a copied item. The copy goes back through replaceItemInEditorData. Items of
 * other types are passed back unchanged.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewFilterModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.ItemRefresh.Mask as MaskItemSelected

class FilterChangeCoroutine (

    private val viewModel: EditorViewModel,

    private val filterModel: EditorViewFilterModel?

) {

    fun run() {
        // With no item being edited, nothing happens.
        var item = viewModel.findEditingItem() ?: return
        // Preconditions: the item has an editing state and the filter processor is set, or !!
        // throws a NullPointerException.
        val editingState = viewModel.editingStateMapFlow.value.getState(item.id)!!
        val filterProcessor = viewModel.filterProcessor!!


        if (item is EditorViewItemData.EditorViewImageItemData) {
            // The segmented bitmap is used only while it exists and has not been recycled;
            // otherwise the full bitmap is filtered.
            item = if (item.segmentedBitmap != null && item.segmentedBitmap?.isRecycled == false) {
                val bitmap = filterProcessor.applyFilters(item.segmentedBitmap!!, filterModel, item.adjustModelList)
                // The old filtered result is recycled only after the new one is made, and before
                // the copy drops its reference.
                item.segmentedFilteredBitmap?.recycle()
                item.copy(filterModel = filterModel, segmentedFilteredBitmap = bitmap)
            } else  {
                val bitmap = filterProcessor.applyFilters(item.bitmap, filterModel, item.adjustModelList)
                item.filteredBitmap?.recycle()
                item.copy(filterModel = filterModel, filteredBitmap = bitmap)
            }
        } else if (item is EditorViewItemData.EditorViewFrameItemData) {
            val bitmap = filterProcessor.applyFilters(item.bitmap, filterModel, item.adjustModelList)
            item = item.copy(filterModel = filterModel, filteredBitmap = bitmap)
        } else if (item is EditorViewItemData.EditorViewFrameOverlayItemData) {
            // only the selected mask of the overlay gets the filter
            if(editingState is MaskItemSelected) {
                // Rebuilds the holder list so only the holder at editingState.index is replaced;
                // e.g. with three holders and index 1, holders 0 and 2 keep their objects, and an
                // index outside the list leaves every holder as is.
                val newList = item.frameOverlayMaskImageItemHolders
                    .foldIndexed(mutableListOf<OverlayMaskItemHolder>()) { index, acc, value ->
                        if (index == editingState.index) {
                            val filterBitmap = filterProcessor.applyFilters(value.imageBitmap, filterModel, value.adjustModelList)
                            value.filteredBitmap?.recycle()
                            acc.add(
                                value.copy(filterModel = filterModel, filteredBitmap = filterBitmap)
                            )
                        } else {
                            acc.add(value)
                        }

                        acc
                    }
                item = item.copy(frameOverlayMaskImageItemHolders = newList)
            }
        } else if (item is EditorViewItemData.EditorViewBackgroundItemData) {
            var editorViewBackgroundModel = item.editorViewBackgroundModel

            // Only image and media-image backgrounds carry a bitmap to filter; any other
            // background model is kept.
            editorViewBackgroundModel = when(editorViewBackgroundModel) {
                is EditorViewBackgroundModel.Image -> editorViewBackgroundModel.copy(
                    filterModel = filterModel,
                    filteredBitmap = filterProcessor.applyFilters(editorViewBackgroundModel.backgroundImageBitmap, filterModel,
                        editorViewBackgroundModel.adjustModelList))
                is EditorViewBackgroundModel.MediaImage -> editorViewBackgroundModel.copy(
                    filterModel = filterModel,
                    filteredBitmap = filterProcessor.applyFilters(editorViewBackgroundModel.backgroundMediaImageBitmap, filterModel, editorViewBackgroundModel.adjustModelList))
                else -> editorViewBackgroundModel
            }
            item = item.copy(editorViewBackgroundModel = editorViewBackgroundModel)
        }

        // Reached from every branch, including types and states where the item was not changed.
        viewModel.replaceItemInEditorData(item)
    }
}
