/*
 * Tells observers what changed in the editor data. Every variant carries the whole EditorViewData.
 * ItemChanged adds the single changed item, ItemPositionChanged adds an id list, and AllChanged
 * and HistoryChanged add nothing more. addText publishes AllChanged after inserting its item.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData

sealed class EditorViewChange(open val editorViewData: EditorViewData) {
   data class AllChanged(
      override val editorViewData: EditorViewData
   ) : EditorViewChange(editorViewData)

   data class ItemChanged(
      override val editorViewData: EditorViewData,
      val editorViewItemData: EditorViewItemData
   ) : EditorViewChange(editorViewData)

   data class ItemPositionChanged(
      override val editorViewData: EditorViewData,
      val itemIdList: List<Int>
   ) : EditorViewChange(editorViewData)

   data class HistoryChanged(
      override val editorViewData: EditorViewData
   ) : EditorViewChange(editorViewData)
}
