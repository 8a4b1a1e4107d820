package app.editor.frame

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * Interface representing callback to listen frame selection content from Editor's frame controlle
 * view
 */
interface FrameSelectionListener {
  /**
   * Called with the frame content chosen in the frame controller view.
   */
  fun onFrameSelected(frameContent: EditorViewItemData.EditorViewFrameItemData)
}
