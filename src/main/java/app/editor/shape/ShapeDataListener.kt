package app.editor.shape

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * Receives the shape data a ShapeItemView rebuilds at the end of a gesture.
 */
interface ShapeDataListener {
    fun onShapeDataChanged(viewItemData: EditorViewItemData.EditorViewShapeItemData)
}
