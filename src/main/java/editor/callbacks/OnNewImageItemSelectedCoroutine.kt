/*
 * Resolves and decodes the picked image, then lets the renderer build an image item sized against
 * the project. That item is appended to the editor data, the whole data is published as changed,
 * the item is put into cropping mode, and the project store is told it was added.
 */
package editor.callbacks

import bitmap.BitmapLoaderRequest
import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import util.AppUtils

/**
 * Decodes the picked image, adds it to the editor as a new image item,
 * switches that item into cropping mode and saves it.
 */
internal suspend fun EditorViewModel.onNewImageItemSelected(
    imageItem: DataImageSelectionResultData.Image,
) {
    val imagePath = imageRepository.resolvePath(imageItem.dataImageUri)
    val request = BitmapLoaderRequest(imagePath)
    // The decoder's result is unwrapped by AppUtils.extractBitmap before the renderer receives it,
    // and the resolved path is passed on as is.
    val useEmitterSites = imageLoader.decodeBitmapFile(request)
    val editorData = getEditorViewData()
    val mediaData = TemplateProjectSize(
        projectWidth = editorData.projectWidth,
        projectHeight = editorData.projectHeight,
    )
    val newTranslator = renderer.createImageItem(
        imagePath,
        AppUtils.extractBitmap(useEmitterSites),
        mediaData,
    )

    // The new item goes after every existing item in the list.
    editorData.editorViewItemDataList.add(newTranslator)

    editingStateLiveData.j(EditorViewChange.AllChanged(editorData))

    // The id comes from the renderer-built item, which must already be in the list published
    // above.
    setItemEditingMode(newTranslator.id, CropState.CroppingState)
    projectStore.onItemAdded(
        newTranslator,
        h6_2.c(editorData.editorViewItemDataList)
    )
}
