/*
 * Fills the editor's frame, frame-overlay and image items with the picked media, in item order,
 * until the picked URIs run out. Each URI is popped from a local deque and resolved to a file
 * reference by the image repository. The image loader decodes that file into a bitmap, and the
 * item factory combines it with the item. The view model then puts the factory's result in place
 * of the item. Items of other types take no URI.
 */
package editor.callbacks

import androidx.core.net.toUri
import bitmap.BitmapLoaderRequest
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_media_selection.model.MediaSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.ItemRefresh
import util.AppUtils.extractBitmap as bitmapFromResult
import java.util.ArrayDeque

suspend fun autoMediaSelectionCoroutine(
    selectionResult: MediaSelectionResultData,
    editorViewModel: EditorViewModel
) {
    // Copying into a deque lets pop() take URIs from the head in selection order while the
    // selection result's list stays untouched.
    val uriPathList = ArrayDeque(selectionResult.uriPathList)
    val editorViewData = editorViewModel.getEditorViewData()
    val editorViewItemList = editorViewData.editorViewItemDataList

    // Because forEach is inline, each return below leaves the whole function, not just this item.
    // Example: items [frame, overlay with two masks, image] and URIs [a, b, c] give a to the frame
    // and b and c to masks 0 and 1, and the image gets nothing.
    editorViewItemList.forEach { item ->
        if (item is EditorViewItemData.EditorViewFrameItemData ||
            item is EditorViewItemData.EditorViewFrameOverlayItemData ||
            item is EditorViewItemData.EditorViewImageItemData
        ) {
            if (uriPathList.isEmpty()) {
                return
            }

            if (item is EditorViewItemData.EditorViewFrameOverlayItemData) {
                // An overlay takes one URI per mask, each placed with ItemRefresh.Mask(maskItemIndex).
                // Every other item takes a single URI and goes to CroppingState.
                for (maskItemIndex in item.frameOverlayMaskImageItemHolders.indices) {
                    // A check per mask is needed because the overlay can have more masks than URIs
                    // left. The remaining masks then stay as they are.
                    if (uriPathList.isEmpty()) {
                        return
                    }
                    val mediaItem = uriPathList.pop()
                    val fileReference = editorViewModel.imageRepository.resolvePath(mediaItem.toUri())
                    val bitmap = bitmapFromResult(
                        editorViewModel.imageLoader.decodeBitmapFile(
                            BitmapLoaderRequest(
                                filePath = fileReference
                            )
                        )
                    )
                    editorViewModel.replaceItem(
                        editorViewModel.itemFactory.updateItemData(
                            item,
                            ItemRefresh.Mask(maskItemIndex),
                            fileReference,
                            bitmap,
                            false
                        )
                    )
                }
            } else {
                val mediaItem = uriPathList.pop()
                val fileReference = editorViewModel.imageRepository.resolvePath(mediaItem.toUri())
                val bitmap = bitmapFromResult(
                    editorViewModel.imageLoader.decodeBitmapFile(
                        BitmapLoaderRequest(
                            filePath = fileReference
                        )
                    )
                )
                editorViewModel.replaceItem(
                    editorViewModel.itemFactory.updateItemData(
                        item,
                        CroppingState,
                        fileReference,
                        bitmap,
                        false
                    )
                )
            }
        }
    }
}
