package editor.callbacks

import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import app.crop.overlay.GlobalState
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import util.AppUtils
import app.imageloader.MathUtils
import bitmap.BitmapLoaderRequest
import kotlin.math.max
import kotlin.math.min

/**
 * Creates a new overlay item on the canvas.
 *
 * This function takes a URI to an image that will be used as an overlay. It handles:
 * 1. Copying the image to the app's working directory.
 * 2. Loading the bitmap for display.
 * 3. Calculating the initial size, position and content scale to fit the overlay nicely on the canvas.
 * 4. Creating the [EditorViewItemData.EditorViewOverlayItemData] object with the appropriate default properties.
 * 5. Adding the new item to the editor's data and notifying the UI.
 */
internal suspend fun EditorViewModel.newOverlayItem(
    overlayItemUri: Uri,
    overlayId: String,
    overlayImageUrl: String
) {
    // If the copy returns null, nothing is added and no event is sent.
    val overlayRelativeFilePath = imageRepository.resolvePath(
        uri = overlayItemUri
    ) ?: return

    val loadedBitmap = imageLoader.decodeBitmapFile(
        BitmapLoaderRequest(
            filePath = overlayRelativeFilePath
        )
    )
    val currentEditorData = getEditorViewData()
    val projectSize = TemplateProjectSize(
        projectWidth = currentEditorData.projectWidth,
        projectHeight = currentEditorData.projectHeight,
    )

    val overlayBitmap = AppUtils.extractBitmap(loadedBitmap)

    val newOverlayItem = renderer.let { rendererManager ->
        var sourceWidth = 0f
        var sourceHeight = 0f

        if (overlayBitmap != null) {
            sourceWidth = overlayBitmap.width.toFloat()
        }

        if (overlayBitmap != null) {
            sourceHeight = overlayBitmap.height.toFloat()
        }

        val declaredWidth = projectSize.projectWidth
        val declaredHeight = projectSize.projectHeight
        if (min(sourceWidth, sourceHeight) <= 0f) return

        // Scales the source so its shorter side becomes half of the shorter project side. For a
        // 1080x1920 project and a 400x800 bitmap, the scale is 1080 / 2 / 400 = 1.35, giving a
        // 540x1080 item.
        val initialScale = min(
            declaredWidth,
            declaredHeight
        ) / 2f / min(
            sourceWidth,
            sourceHeight
        )

        val currentWidth = sourceWidth * initialScale
        val currentHeight = sourceHeight * initialScale

        // Centres the item on the canvas. In the example above, x = (1080 - 540) / 2 = 270 and y =
        // (1920 - 1080) / 2 = 420.
        val centeredX = (declaredWidth - currentWidth) / 2f
        val centeredY = (declaredHeight - currentHeight) / 2f

        // Width and height use the same factor, so both ratios equal initialScale and the content
        // exactly fills the item box.
        val overlayContentScale = max(
            currentWidth / sourceWidth,
            currentHeight / sourceHeight
        )

        val overlayContentX = MathUtils.centerOffset(
            sourceWidth,
            overlayContentScale,
            currentWidth,
            2f,
            centeredX
        )

        val overlayContentY = MathUtils.centerOffset(
            sourceHeight,
            overlayContentScale,
            currentHeight,
            2f,
            centeredY
        )

        // The pre-increment gives an id one greater than the last value of
        // GlobalState.lastItemId. New overlays start with SCREEN blend, opacity 100 and no crop
        // offset, rotation or flip.
        EditorViewItemData.EditorViewOverlayItemData(
            id = ++GlobalState.lastItemId,
            overlayId = overlayId,
            overlayImageUrl = overlayImageUrl,
            overlayPath = overlayRelativeFilePath,
            bitmap = overlayBitmap,
            cropWidth = currentWidth,
            cropHeight = currentHeight,
            cropTranslateX = centeredX,
            cropTranslateY = centeredY,
            cropRotate = 0.0f,
            cropType = CropType.CUSTOM,
            cropCornerTopLeftRadius = 0,
            cropCornerTopRightRadius = 0,
            cropCornerBottomLeftRadius = 0,
            cropCornerBottomRightRadius = 0,
            overlayScale = overlayContentScale,
            overlayTranslateX = overlayContentX,
            overlayTranslateY = overlayContentY,
            overlayRotate = 0.0f,
            flipHorizontal = false,
            flipVertical = false,
            blendMode = BlendMode.SCREEN,
            opacity = 100.0f,
            locked = false
        )
    }

    // Same order as for image items: add to the list, notify the UI, enter CroppingState, then
    // pass the updated list to projectStore.
    currentEditorData.editorViewItemDataList.add(newOverlayItem)

    editingStateLiveData.j(
        EditorViewChange.AllChanged(
            editorViewData = currentEditorData
        )
    )

    setItemEditingMode(
        itemId = newOverlayItem.id,
        itemDrawerEditingMode = CropState.CroppingState
    )

    projectStore.onItemAdded(
        dataItem = newOverlayItem,
        dataList = h6_2.c(currentEditorData.editorViewItemDataList)
    )
}
