package frame.overlay

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * Receives the frame overlay data a FrameOverlayItem rebuilds when a gesture is committed.
 */
interface OverlayUpdateCallback {
    fun onFrameOverlayChanged(editorViewFrameOverlayItemData: EditorViewItemData.EditorViewFrameOverlayItemData)
}
