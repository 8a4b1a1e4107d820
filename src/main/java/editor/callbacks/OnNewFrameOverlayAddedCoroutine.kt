/*
 * Builds a new frame overlay item from an overlay image, a sample image and a list of masks. The
 * frame is scaled so that its shorter side is half the project's shorter side, then centred. Each
 * mask's bounding rect is scaled by the same factor and shifted by the frame's offset, and the
 * sample image is fitted to cover that rect. The item gets the next global id and is appended to
 * the editor data. The whole data is then published, the item is put into cropping mode, and it is
 * handed to the project store. The function returns without adding anything if the overlay bitmap
 * has no size, or, when at least one mask exists, if the sample image has no size.
 */
package editor.callbacks

import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import bitmap.BitmapLoaderRequest
import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import app.crop.overlay.GlobalState
import bounds.MaskBoundsDetector
import app.imageloader.MathUtils
import overlay.OverlayItem
import util.AppUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Loads the frame overlay, the sample image and every mask, then inserts a new
 * frame overlay item centred in the project, switches it into cropping mode and
 * saves it.
 */
internal suspend fun EditorViewModel.onFrameOverlayAdded(
    overlayItemUri: Uri,
    sampleImageUri: Uri,
    maskUris: List<Uri>,
    overlayId: String,
    overlayThumbnail: String,
    labels: List<String>,
) {
    // The resolved path can be null. It is passed to the loader as is and replaced by an empty
    // string only when stored on the item.
    val overlayPath = imageRepository.resolvePath(overlayItemUri)
    val overlayItemBitmap = imageLoader.decodeBitmapFile(BitmapLoaderRequest(overlayPath))

    val sourcePath = imageRepository.resolvePath(sampleImageUri)
    val sourceImgBitmap = imageLoader.decodeBitmapFile(BitmapLoaderRequest(sourcePath))
    val editorData = getEditorViewData()
    val mediaData =
        TemplateProjectSize(editorData.projectWidth, editorData.projectHeight)

    val maskHolderList = mutableListOf<OverlayItem>()
    // labels is read by mask position, so it needs at least as many entries as maskUris, or
    // labels[index] throws IndexOutOfBoundsException.
    maskUris.forEachIndexed { index, maskUri ->
        val path = imageRepository.resolvePath(maskUri) ?: String()
        val request = BitmapLoaderRequest(path)
        val maskItem = imageLoader.decodeBitmapFile(request)
        val overlayBitmap = AppUtils.extractBitmap(maskItem)
        // The bounds are in the mask bitmap's pixels and are later scaled by the frame's factor to
        // place the mask in project space.
        val maskRect = MaskBoundsDetector().detectBounds(overlayBitmap)
        OverlayItem(labels[index], path, AppUtils.extractBitmap(maskItem), maskRect).also {
            maskHolderList.add(it)
        }
    }

    val bitmap = AppUtils.extractBitmap(sourceImgBitmap)
    val overlayBitmap = AppUtils.extractBitmap(overlayItemBitmap)
    val sourceImageUiPath = sampleImageUri.toString()
    val overlayPathOrEmpty = overlayPath ?: ""

    val frameWidth = (overlayBitmap?.width ?: 0).toFloat()
    val frameHeight = (overlayBitmap?.height ?: 0).toFloat()
    // A missing or zero-sized overlay ends the function here, which also keeps the division in
    // frameScale from being by zero.
    if (min(frameWidth, frameHeight) <= 0f) return

    // The frame is scaled so that its shorter side covers half of the project's shorter side.
    val frameScale = min(mediaData.projectWidth, mediaData.projectHeight) / 2f / min(frameWidth, frameHeight)
    // Example: a 1080x1920 project and a 400x600 frame give frameScale 540/400 = 1.35, an item of
    // 540x810, and offsets (1080-540)/2 = 270 and (1920-810)/2 = 555.
    val overlayItemWidth = frameWidth * frameScale
    val overlayItemHeight = frameScale * frameHeight
    val offsetX = (mediaData.projectWidth - overlayItemWidth) / 2f
    val offsetY = (mediaData.projectHeight - overlayItemHeight) / 2f
    // Width and height share frameScale, so both ratios equal it, for example 540/400 = 810/600 =
    // 1.35, and scaler is frameScale up to float rounding.
    val scaler = max(
        overlayItemWidth / frameWidth,
        overlayItemHeight / frameHeight,
    )
    val frameOffsetX = MathUtils.centerOffset(frameWidth, scaler, overlayItemWidth, 2f, offsetX)
    val frameOffsetY = MathUtils.centerOffset(frameHeight, scaler, overlayItemHeight, 2f, offsetY)

    val overlayHolderList = mutableListOf<OverlayMaskItemHolder>()
    for (maskHolder in maskHolderList) {
        val localRect = maskHolder.rect
        // The sizes are the sample image's, not the mask's. A failed check returns from the whole
        // function, so no frame item is added at all.
        val maskHeight = (bitmap?.height ?: 0).toFloat()
        val maskWidth = (bitmap?.width ?: 0).toFloat()
        if (min(maskWidth, maskHeight) <= 0f) return
        val matrix = Matrix()
        matrix.setScale(scaler, scaler)
        val scaledRect = RectF()
        // A pure scale matrix maps the rect's corners by scaler, so a rect from (100,50) to
        // (300,250) at 1.35 becomes 270x270 starting at (135, 67.5).
        matrix.mapRect(scaledRect, localRect)
        val scaledWidth = scaledRect.width()
        val scaledHeight = scaledRect.height()
        val scaledLeft = localRect.left * scaler
        val scaledTop = localRect.top * scaler
        // Taking the larger ratio makes the sample image cover the scaled rect in both directions.
        // Example: a 270x270 rect over a 1000x500 image gives max(0.27, 0.54) = 0.54, which makes
        // the image 540x270.
        val maskScale = max(
            scaledWidth / maskWidth,
            scaledHeight / maskHeight,
        )

        val maskOffsetX = MathUtils.centerOffset(
            maskWidth,
            maskScale,
            scaledWidth,
            2f,
            scaledLeft + offsetX,
        )
        val maskOffsetY = MathUtils.centerOffset(
            maskHeight,
            maskScale,
            scaledHeight,
            2f,
            scaledTop + offsetY,
        )

        // The holder keeps the unscaled mask rect next to the computed scale and offsets.
        OverlayMaskItemHolder(
            maskHolder.labelName,
            maskHolder.path,
            maskHolder.bitmap,
            sourceImageUiPath,
            bitmap,
            maskScale,
            maskOffsetX,
            maskOffsetY,
            0f,
            maskHolder.rect,
            null,
            null,
            null,
            100.0f,
            false,
            false,
        ).also {
            overlayHolderList.add(it)
        }
    }

    // The shared counter is incremented first, so the new item's id is one above the last id
    // handed out, and the counter then holds it.
    val itemId = ++GlobalState.lastItemId

    val frameOverlayItem = EditorViewItemData.EditorViewFrameOverlayItemData(
        itemId,
        overlayItemWidth,
        overlayItemHeight,
        offsetX,
        offsetY,
        0f,
        overlayId,
        overlayThumbnail,
        overlayPathOrEmpty,
        overlayBitmap,
        scaler,
        frameOffsetX,
        frameOffsetY,
        overlayHolderList,
        100.0f,
        false,
    )
    // The item goes to the end of the existing list, which is changed in place.
    editorData.editorViewItemDataList.add(frameOverlayItem)

    // The whole editor data is sent as an AllChanged change, not as a single-item change.
    editingStateLiveData.j(EditorViewChange.AllChanged(editorData))

    // The new item is addressed by the id it was just given.
    setItemEditingMode(frameOverlayItem.id, CropState.CroppingState)

    projectStore.onItemAdded(
        frameOverlayItem,
        h6_2.c(editorData.editorViewItemDataList),
    )

}
