/*
 * Replaces the project's background with a chosen image. The function resolves and decodes the
 * file, scales the bitmap to cover the whole project, and writes the new background as the first
 * item. It then publishes a full change, clears editing modes and records the swap in history.
 */
package editor.callbacks

import app.background.ui.BackgroundItem
import bitmap.BitmapLoaderRequest
import bitmap.extractBitmap
import history.HistoryItem
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import kotlin.math.max

suspend fun EditorViewModel.newBackgroundImageCoroutine(resultData: BackgroundItem.ImageItem) {
    val imagePath = imageRepository.resolvePath(resultData.backgroundImageUri)
    val backgroundImageBitmapResult =
        imageLoader.decodeBitmapFile(BitmapLoaderRequest(filePath = imagePath))
    val viewData = getEditorViewData()
    // The background must be the first list item. An empty list or another item type there ends
    // the call with nothing changed, although the bitmap has already been decoded.
    val backgroundItemDataToBeChanged =
        viewData.editorViewItemDataList.firstOrNull() as? EditorViewItemData.EditorViewBackgroundItemData
            ?: return
    val templateDimensions =
        TemplateProjectSize(viewData.projectWidth, viewData.projectHeight)
    val backgroundImageBitmap = backgroundImageBitmapResult.extractBitmap()
    // Scale the image so it covers the whole project, then center it
    val bitmapWidth = backgroundImageBitmap?.width?.toFloat() ?: 0.0f
    val bitmapHeight = backgroundImageBitmap?.height?.toFloat() ?: 0.0f
    // A failed decode leaves both sizes at 0, so the call returns here and the scale below never
    // divides by zero.
    if (bitmapWidth <= 0f || bitmapHeight <= 0f) return
    val projectWidth = templateDimensions.projectWidth.toFloat()
    val projectHeight = templateDimensions.projectHeight.toFloat()
    // The larger ratio makes the image cover both sides. For example, a 1000x1000 bitmap in a
    // 1080x1920 project gets scale 1.92 and becomes 1920x1920. Its offsets are -420 horizontally
    // and 0 vertically, which centres the overflow.
    val scale = max(projectWidth / bitmapWidth, projectHeight / bitmapHeight)
    val updatedBackgroundItem =
        backgroundItemDataToBeChanged.copy(
            editorViewBackgroundModel = EditorViewBackgroundModel.Image(
                backgroundImageId = resultData.backgroundId,
                backgroundImageUrl = resultData.backgroundImageUrl,
                backgroundImagePathUri = imagePath ?: "",
                backgroundImageBitmap = backgroundImageBitmap,
                null,
                null,
                null,
                scale,
                -(bitmapWidth * scale - projectWidth) / 2.0f,
                -(bitmapHeight * scale - projectHeight) / 2.0f
            )
        )
    viewData.editorViewItemDataList[0] = updatedBackgroundItem
    editingStateLiveData.value = EditorViewChange.AllChanged(viewData)
    clearEditingModes()
    // The history entry holds both the old and the new background item.
    projectStore.push(HistoryItem.ItemReplace(backgroundItemDataToBeChanged, updatedBackgroundItem))
}
