/*
 * Callback receiving remapped background data after a background image edit is committed.
 */
package photo.editor.background

import com.bramerel.editor.base_model.EditorViewItemData

interface BackgroundChangeListener {
    fun onBackgroundChanged(backgroundItemData: EditorViewItemData.EditorViewBackgroundItemData)
}
