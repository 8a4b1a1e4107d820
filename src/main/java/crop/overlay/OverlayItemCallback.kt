/*
 * Declares one callback that receives an overlay item whenever it changes.
 */
package crop.overlay

import com.bramerel.editor.base_model.EditorViewItemData

interface OverlayItemCallback {
     fun onOverlayItemChanged(item: EditorViewItemData.EditorViewOverlayItemData)
}
