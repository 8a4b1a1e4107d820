package app.editor.sticker

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * Receives the sticker data a StickerCropItem rebuilds at the end of a gesture.
 */
interface StickerChangeListener {
    fun onStickerChanged(stickerItemData: EditorViewItemData.EditorViewStickerItemData)
}
