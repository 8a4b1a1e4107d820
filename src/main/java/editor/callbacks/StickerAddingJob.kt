/*
 * Adds a sticker item to the project. It resolves the uri to a path, decodes the bitmap, then
 * sizes the sticker and centres it. It appends a new sticker item, publishes the whole editor data
 * as changed, sets CroppingState on the new item and notifies the project store. The function ends
 * early with nothing changed if the path can't be resolved or the bitmap has no usable size.
 */
package editor.callbacks

import android.net.Uri
import app.crop.overlay.GlobalState
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import app.imageloader.MathUtils
import bitmap.BitmapLoaderRequest
import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import kotlin.math.max
import kotlin.math.min
import bitmap.extractBitmap

suspend fun addStickerItem(
    model: EditorViewModel,
    stickerResource: Uri,
    stickerId: String,
    stickerImageUrl: String
) {
    // If the uri resolves to no path, the function returns before any decoding, and no id is
    // taken.
    val filePathSrc = model.imageRepository.resolvePath(stickerResource) ?: return

    val loadInfo = model.imageLoader.decodeBitmapFile(BitmapLoaderRequest(filePathSrc))
    val editorViewData = model.getEditorViewData()
    val projectSize = TemplateProjectSize(editorViewData.projectWidth, editorViewData.projectHeight)

    val bitmap = loadInfo.extractBitmap()
    val srcWidth = bitmap?.width?.toFloat() ?: 0f
    val srcHeight = bitmap?.height?.toFloat() ?: 0f
    val cx = projectSize.projectWidth.toFloat()
    val cy = projectSize.projectHeight.toFloat()

    // The shorter side of the sticker is scaled to a third of the shorter project side
    val targetDim = min(cx, cy) / 3f
    val imageDim = min(srcWidth, srcHeight)
    // A null bitmap gives a size of 0×0 above, so this check also stops the call before the
    // division and before an id is taken.
    if (imageDim <= 0f) return
    // For example, a 1080×1920 project and a 600×400 sticker give targetDim 360 and imageDim 400,
    // so initialScale is 0.9. That makes the final size 540×360 and the top-left corner (270,
    // 780).
    val initialScale = targetDim / imageDim

    val finalWidth = srcWidth * initialScale
    val finalHeight = srcHeight * initialScale

    // Centered in the project
    val topLeftX = (cx - finalWidth) / 2f
    val topLeftY = (cy - finalHeight) / 2f

    // Both sides were multiplied by initialScale, so both ratios equal it and scale comes out as
    // that same factor, 0.9 in the example.
    val scale = max(finalWidth / srcWidth, finalHeight / srcHeight)
    val setCropX = MathUtils.centerOffset(srcWidth, scale, finalWidth, 2f, topLeftX)
    val setCropY = MathUtils.centerOffset(srcHeight, scale, finalHeight, 2f, topLeftY)
    // The shared counter is pre-incremented, so the new item gets the next id and the counter
    // stays raised for later items.
    val globalId = ++GlobalState.lastItemId

    val newOverlay = EditorViewItemData.EditorViewStickerItemData(
        id = globalId,
        stickerId = stickerId,
        stickerImageUrl = stickerImageUrl,
        stickerPath = filePathSrc,
        bitmap = bitmap,
        cropWidth = finalWidth,
        cropHeight = finalHeight,
        cropTranslateX = topLeftX,
        cropTranslateY = topLeftY,
        cropRotate = 0f,
        cropType = CropType.CUSTOM,
        cropCornerTopLeftRadius = 0,
        cropCornerTopRightRadius = 0,
        cropCornerBottomLeftRadius = 0,
        cropCornerBottomRightRadius = 0,
        stickerScale = scale,
        stickerTranslateX = setCropX,
        stickerTranslateY = setCropY,
        0f,
        false,
        false,
        blendMode = BlendMode.NORMAL,
        opacity = 100f,
        false
    )
    // The item is appended before AllChanged is published, so the published data already holds it
    // when the editing mode and the project store are updated.
    editorViewData.editorViewItemDataList.add(newOverlay)
    model.editingStateLiveData.value = EditorViewChange.AllChanged(
        editorViewData
    )
    model.setItemEditingMode(newOverlay.id, CroppingState)
    model.projectStore.onItemAdded(newOverlay, h6_2.c(editorViewData.editorViewItemDataList))
}
