/*
 * Builds a new frame item from a mask image and a sample image and adds it, centred, to the open
 * project. Both URIs are resolved to paths and decoded. The frame is sized from the project's
 * shorter side, and the mask and sample are scaled to fill it. The item is then appended to the
 * view model's item list. After that, observers get an AllChanged for the whole data, the new item
 * is put in EditingModeNone, and projectStore is told of the addition.
 */
package editor.callbacks

import android.net.Uri
import app.imageloader.BitmapUtils
import app.crop.overlay.GlobalState
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import app.imageloader.MathUtils
import bitmap.BitmapLoaderRequest
import bitmap.extractBitmap
import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Must be called from a coroutine, since it is a suspend function. It returns without adding
 * anything when either bitmap cannot be decoded.
 */
suspend fun EditorViewModel.newFrameMaskAdded(
    frameMaskUri: Uri,
    sampleImageUri: Uri,
    frameId: String,
    frameImageUrl: String
) {
    // Load the mask bitmap asynchronously
    val frameMaskFilePath = imageRepository.resolvePath(frameMaskUri)
    val frameMaskResult = imageLoader.decodeBitmapFile(
        BitmapLoaderRequest(filePath = frameMaskFilePath)
    )

    // Load the sample image bitmap asynchronously
    val sampleImageFilePath = imageRepository.resolvePath(sampleImageUri)
    val sampleImageResult = imageLoader.decodeBitmapFile(
        BitmapLoaderRequest(
            filePath = sampleImageFilePath
        )
    )

    // Retrieve current project dimensions
    val editorViewData = getEditorViewData()
    val templateProjectSize =
        TemplateProjectSize(editorViewData.projectWidth, editorViewData.projectHeight)
    // Shadows the Uri parameter with its string form, which the item stores. The same is done for
    // frameMaskUri below.
    val sampleImageUri = sampleImageUri.toString()

    // Extract bitmaps from the results
    val sampleImage = sampleImageResult.extractBitmap()
    val frameMaskUri = frameMaskUri.toString()
    val frameMaskBitmap = frameMaskResult.extractBitmap()

    // A bitmap that fails to load counts as 0 by 0, and then nothing is added.
    val sampleImageWidth = sampleImage?.width?.toFloat() ?: 0f
    val sampleImageHeight = sampleImage?.height?.toFloat() ?: 0f
    val frameMaskWidth = frameMaskBitmap?.width?.toFloat() ?: 0f
    val frameMaskHeight = frameMaskBitmap?.height?.toFloat() ?: 0f
    // This check also keeps the divisions below from dividing by zero.
    if (min(frameMaskWidth, frameMaskHeight) <= 0f || min(sampleImageWidth, sampleImageHeight) <= 0f) return

    // Fit the frame into half of the shorter project side and center it
    val projectWidth = templateProjectSize.projectWidth
    val projectHeight = templateProjectSize.projectHeight
    // Example: a 1080 by 1920 project and a 500 by 800 mask give scale 540 / 500 = 1.08. That
    // makes a 540 by 864 frame with marginLeft 270 and marginTop 528.
    val scale = min(projectWidth, projectHeight) / 2f / min(frameMaskWidth, frameMaskHeight)
    val frameWidth = frameMaskWidth * scale
    val frameHeight = scale * frameMaskHeight
    val marginLeft = (projectWidth - frameWidth) / 2f
    val marginTop = (projectHeight - frameHeight) / 2f

    // Scale and offsets of the mask and the sample image inside the frame
    val frameMaskScale = max(frameWidth / frameMaskWidth, frameHeight / frameMaskHeight)
    val frameMaskMarginLeft =
        MathUtils.centerOffset(frameMaskWidth, frameMaskScale, frameWidth, 2f, marginLeft)
    val frameMaskMarginTop =
        MathUtils.centerOffset(frameMaskHeight, frameMaskScale, frameHeight, 2f, marginTop)
    // Taking the larger ratio makes the sample cover the whole frame and overflow on one axis. For
    // example, a 1000 by 1000 sample in the 540 by 864 frame gets 0.864 and becomes 864 by 864.
    val sampleImageScale = max(frameWidth / sampleImageWidth, frameHeight / sampleImageHeight)
    val sampleImageMarginLeft =
        MathUtils.centerOffset(sampleImageWidth, sampleImageScale, frameWidth, 2f, marginLeft)
    val sampleImageMarginTop =
        MathUtils.centerOffset(sampleImageHeight, sampleImageScale, frameHeight, 2f, marginTop)

    // Create a new EditorViewFrameItemData
    val editorViewFrameItemData =
        EditorViewItemData.EditorViewFrameItemData(
            ++GlobalState.lastItemId,
            sampleImageUri,
            sampleImage,
            frameWidth,
            frameHeight,
            marginLeft,
            marginTop,
            0f,
            frameId,
            frameImageUrl,
            frameMaskUri,
            frameMaskBitmap,
            frameMaskScale,
            frameMaskMarginLeft,
            frameMaskMarginTop,
            sampleImageScale,
            sampleImageMarginLeft,
            sampleImageMarginTop,
            0f,
            false,
            false,
            null,
            null,
            null,
            100f,
            false
        )

    // Add the new frame item to the editor view data
    editorViewData.editorViewItemDataList.add(editorViewFrameItemData)

    // Notify observers that the editor data changed
    editingStateLiveData.j(
        EditorViewChange.AllChanged(editorViewData = editorViewData)
    )

    // Set item editing mode
    setItemEditingMode(
        itemId = editorViewFrameItemData.id,
        itemDrawerEditingMode = CropState.EditingModeNone
    )

    // Called last, after the item is in the list, so the list passed through h6_2.c already holds
    // the new item.
    projectStore.onItemAdded(
        dataItem = editorViewFrameItemData,
        dataList = h6_2.c(editorViewData.editorViewItemDataList)
    )
}
