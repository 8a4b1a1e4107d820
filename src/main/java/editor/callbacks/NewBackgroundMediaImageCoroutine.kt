/*
 * Replaces the project's background with a picked media image. The steps match the plain image
 * path, but a MediaImage model keyed by the media id is stored, with no URL.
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

suspend fun EditorViewModel.newBackgroundMediaImageCoroutine(mediaResult: BackgroundItem.MediaImageItem) {
    val imagePath = imageRepository.resolvePath(mediaResult.mediaImageUri)
    val backgroundImageBitmapResult = imageLoader.decodeBitmapFile(BitmapLoaderRequest(filePath = imagePath))
    val editorViewData = getEditorViewData()
    val backgroundItemDataToBeChanged = editorViewData.editorViewItemDataList.firstOrNull() as? EditorViewItemData.EditorViewBackgroundItemData
        ?: return
    val templateDimensions = TemplateProjectSize(projectHeight = editorViewData.projectHeight, projectWidth = editorViewData.projectWidth)
    val backgroundImageBitmap = backgroundImageBitmapResult.extractBitmap()
    // Scale the image so it covers the whole project, then center it
    val bitmapWidth = backgroundImageBitmap?.width?.toFloat() ?: 0.0f
    val bitmapHeight = backgroundImageBitmap?.height?.toFloat() ?: 0.0f
    // A null bitmap gives zero sizes, which end the call here so the scale below never divides by
    // zero.
    if (bitmapWidth <= 0f || bitmapHeight <= 0f) return
    val projectWidth = templateDimensions.projectWidth.toFloat()
    val projectHeight = templateDimensions.projectHeight.toFloat()
    // Cover scaling, traced: a 2000x500 bitmap in a 1000x1000 project gives max(0.5, 2) = 2 and a
    // 4000x1000 image. The offsets are -(4000-1000)/2 = -1500 and 0, so the overflow is split
    // evenly left and right.
    val scale = max(projectWidth / bitmapWidth, projectHeight / bitmapHeight)
    val updatedBackgroundItem = backgroundItemDataToBeChanged.copy(
        editorViewBackgroundModel = EditorViewBackgroundModel.MediaImage(
            backgroundMediaImageId = mediaResult.mediaImageId,
            backgroundMediaImagePathUri = imagePath ?: "",
            backgroundMediaImageBitmap = backgroundImageBitmap,
            null,
            null,
            null,
            scale,
            -(bitmapWidth * scale - projectWidth) / 2.0f,
            -(bitmapHeight * scale - projectHeight) / 2.0f
        )
    )
    // The first item is replaced in place and the whole data is published. Then editing modes are
    // cleared and the old and new items are pushed to history.
    editorViewData.editorViewItemDataList[0] = updatedBackgroundItem
    editingStateLiveData.value = EditorViewChange.AllChanged(editorViewData)
    clearEditingModes()
    projectStore.push(HistoryItem.ItemReplace(
        oldItem = backgroundItemDataToBeChanged,
        newItem = updatedBackgroundItem)
    )
}
