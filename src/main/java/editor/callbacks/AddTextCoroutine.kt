/*
 * Builds a new text item from a text-edit result and inserts it into the current editor data. The
 * item takes the next id from the shared counter. It is then published to observers as an
 * AllChanged change, put into CroppingState editing mode and reported to projectStore, in that
 * order.
 */
package editor.callbacks

import android.text.Layout
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.feature_text_edit.model.TextEditResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import app.crop.overlay.GlobalState as ItemIdCounter
import app.layout.LayoutUtils

 fun EditorViewModel.addText(data: TextEditResultData) {

   val value = this.getEditorViewData()
   val size = TemplateProjectSize(
      value.projectWidth,
      value.projectHeight
   )

   val text = data.text
   val projectWidth = size.projectWidth
   val projectHeight = size.projectHeight
   // The new text box takes a third of the project width.
   val textWidth = projectWidth / 3f
   val x = LayoutUtils.centeredStart(textWidth, 2f, projectWidth, 2f)
   val alignment = Layout.Alignment.ALIGN_CENTER

   // The shared counter is incremented before it is read, so the new item gets one more than the
   // last id handed out; reading first would reuse the previous item's id.
   ItemIdCounter.lastItemId += 1
   val itemId = ItemIdCounter.lastItemId

   // The fourth argument is projectHeight / 2.5, so a project 1000 high puts the item at 400; the
   // remaining arguments are literals.
   val newText = EditorViewItemData.EditorViewTextItemData(
      itemId, text, x,
      projectHeight / 2.5f, 0f, 2f, 50f, textWidth, alignment, 50f, 10f, 0f, 80f, 0f, 0f,
      "#000000", "", null, "#000000", "#233123", 0f, 0f, 100f, false
   )

   // The item is added to the live list in place before AllChanged is posted, so observers receive
   // data that already contains it.
   value.editorViewItemDataList.add(newText)

   editingStateLiveData.value =
      EditorViewChange.AllChanged(
         value
      )

   this.setItemEditingMode(newText.id, CropState.CroppingState)

   // toList() gives projectStore its own copy, so later edits to editorViewItemDataList don't
   // alter what it received.
   projectStore.onItemAdded(newText, value.editorViewItemDataList.toList())


}
