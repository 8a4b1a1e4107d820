/*
 * Contract for picking an item drawer editing mode per item type; supports tells whether
 * resolveEditingMode may receive the data.
 */
package app.editor.itemdrawer

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

interface EditingModeResolver {
    fun resolveEditingMode(data: EditorViewItemData, itemDrawerEditingMode: CropState): CropState
    fun supports(data: EditorViewItemData): Boolean
}
