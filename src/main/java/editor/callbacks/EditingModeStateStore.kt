/*
 * Wraps a map from item id to editing mode; getState returns null for ids without an entry.
 */
package editor.callbacks

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import java.util.HashMap

class EditingModeStateStore(
   @JvmField val editingModeMap: Map<Int, CropState> = HashMap()
) {
   fun getState(itemId: Int): CropState? = editingModeMap[itemId]

   val states get() = editingModeMap
}
