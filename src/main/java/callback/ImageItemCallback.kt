/*
 * Callback interface that is handed an editor image item when that item is selected.
 */
package callback

import com.bramerel.editor.base_model.EditorViewItemData

interface ImageItemCallback {
    fun onImageItemSelected(imageItem: EditorViewItemData.EditorViewImageItemData)
}
