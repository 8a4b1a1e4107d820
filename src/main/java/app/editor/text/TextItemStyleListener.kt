/*
 * Callback that takes one editor text item's data to apply its style.
 */
package app.editor.text

import com.bramerel.editor.base_model.EditorViewItemData

interface TextItemStyleListener {
    fun applyTextItemStyle(textItem: EditorViewItemData.EditorViewTextItemData)
}
