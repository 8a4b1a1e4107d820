/*
 * Applies a new list of adjustment settings to the item currently being edited. filterProcessor is
 * run again on the item's source bitmap together with its existing filter model, and the updated
 * copy is written back through replaceItemInEditorData. Nothing happens when no item is being
 * edited or the editing-mode store has no state for that item. Each item kind keeps its filtered
 * result in a different field. For overlay frames, only the mask chosen through ItemRefresh.Mask
 * is refiltered.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewAdjustModel
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import java.util.ArrayList

 fun EditorViewModel.adjustChanged(adjustEditItems: List<EditorViewAdjustModel>) {
   val item = this.findEditingItem() ?: return
   // The flow's value is cast to EditingModeStateStore, and the state found for this item's id
   // decides the overlay-mask branch below.
   val editorState = (this.editingStateMapFlow.value as EditingModeStateStore).getState(item.id) ?: return

   val updatedItem: EditorViewItemData = when (item) {
      is EditorViewItemData.EditorViewImageItemData -> {
         val segmentedBitmap = item.segmentedBitmap
         // Prefer the segmented bitmap while it is still usable.
         if (segmentedBitmap != null && !segmentedBitmap.isRecycled) {
            // The filter reads segmentedBitmap, not the old filtered result, so recycling the
            // previous segmentedFilteredBitmap afterwards does not affect the new output.
            val bitmap = filterProcessor!!.applyFilters(segmentedBitmap, item.filterModel, adjustEditItems)
            item.segmentedFilteredBitmap?.recycle()
            item.copy(adjustModelList = adjustEditItems, segmentedFilteredBitmap = bitmap)
         } else {
            // Reached when there is no segmented bitmap or it has been recycled; the full bitmap
            // is filtered and the result goes into filteredBitmap instead.
            val bitmap = filterProcessor!!.applyFilters(item.bitmap, item.filterModel, adjustEditItems)
            item.filteredBitmap?.recycle()
            item.copy(adjustModelList = adjustEditItems, filteredBitmap = bitmap)
         }
      }
      is EditorViewItemData.EditorViewFrameItemData -> {
         item.copy(
            adjustModelList = adjustEditItems,
            filteredBitmap = filterProcessor!!.applyFilters(item.bitmap, item.filterModel, adjustEditItems)
         )
      }
      is EditorViewItemData.EditorViewFrameOverlayItemData -> {
         // In any other editing state the overlay item is returned unchanged, so adjustments apply
         // here only while a mask is selected.
         if (editorState is CropState.ItemRefresh.Mask) {
            // Only the selected mask gets the new adjustments.
            val holders = ArrayList<OverlayMaskItemHolder>()
            // Example: with three holders and editorState.index 1, holders 0 and 2 are kept as
            // they are and only holder 1 is refiltered; an index outside the list updates none.
            item.frameOverlayMaskImageItemHolders.forEachIndexed { index, holder ->
               if (index == editorState.index) {
                  val bitmap = filterProcessor!!.applyFilters(holder.imageBitmap, holder.filterModel, adjustEditItems)
                  holder.filteredBitmap?.recycle()
                  holders.add(holder.copy(adjustModelList = adjustEditItems, filteredBitmap = bitmap))
               } else {
                  holders.add(holder)
               }
            }
            item.copy(frameOverlayMaskImageItemHolders = holders)
         } else {
            item
         }
      }
      is EditorViewItemData.EditorViewBackgroundItemData -> {
         // Only Image and MediaImage backgrounds hold a bitmap to filter; any other model passes
         // through, though the item is still copied.
         val backgroundModel = when (val model = item.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Image -> model.copy(
               adjustModelList = adjustEditItems,
               filteredBitmap = filterProcessor!!.applyFilters(
                  model.backgroundImageBitmap, model.filterModel, adjustEditItems
               )
            )
            is EditorViewBackgroundModel.MediaImage -> model.copy(
               adjustModelList = adjustEditItems,
               filteredBitmap = filterProcessor!!.applyFilters(
                  model.backgroundMediaImageBitmap, model.filterModel, adjustEditItems
               )
            )
            else -> model
         }
         item.copy(editorViewBackgroundModel = backgroundModel)
      }
      else -> item
   }

   // Every branch reaches this write, including those that return the item unchanged.
   replaceItemInEditorData(updatedItem)
}
