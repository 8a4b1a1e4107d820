package editor.callbacks

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import java.util.HashMap

class EditingModeStateStore(
   private val editingModeStateMap: Map<Int, CropState> = HashMap()
) {
   /**
    * Returns null for items that have no stored editing state.
    */
   fun getState(itemId: Int): CropState? = editingModeStateMap[itemId]
}
