package editor.callbacks

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import util.AppUtils
import bitmap.BitmapLoaderRequest

/**
 * Creates a new image item from the selected media image.
 *
 * The media image is copied to the app's working directory using [imageRepository], loaded, and added
 * to the editor as an [EditorViewItemData.EditorViewImageItemData], which is then put into editing mode.
 */
internal suspend fun EditorViewModel.newMediaImageItem(
    mediaImageItem: DataImageSelectionResultData.MediaImage
) {
    // The bitmap is decoded from the working-directory copy, not from the picked URI, so the
    // stored path and the pixels come from the same file.
    val mediaHolderFilePath = imageRepository.resolvePath(uri = mediaImageItem.mediaImageUri)
    val loadedBitmap = imageLoader.decodeBitmapFile(
        BitmapLoaderRequest(
            filePath = mediaHolderFilePath
        )
    )

    val currentEditorData = getEditorViewData()
    val projectSize = TemplateProjectSize(
        projectWidth = currentEditorData.projectWidth,
        projectHeight = currentEditorData.projectHeight
    )
    val newImageItem = renderer.createImageItem(
        mediaHolderFilePath,
        AppUtils.extractBitmap(loadedBitmap),
        projectSize
    )
    // The list is changed in place, and then the same editorViewData object is sent in the event.
    currentEditorData.editorViewItemDataList.add(newImageItem)

    editingStateLiveData.j(
        EditorViewChange.AllChanged(
            editorViewData = currentEditorData
        )
    )

    // The new item goes straight into CroppingState once it is in the list.
    setItemEditingMode(
        itemId = newImageItem.id,
        itemDrawerEditingMode = CropState.CroppingState
    )

    // The list given to projectStore is taken after the add, so it includes the new item.
    projectStore.onItemAdded(
        dataItem = newImageItem,
        dataList = h6_2.c(currentEditorData.editorViewItemDataList)
    )
}
