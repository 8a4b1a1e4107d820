package app.share

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import result.states.ShareResult
import kotlinx.coroutines.delay

/**
 * 1. we need to create preview image file for bitmap gen from model
 */
class ShareOnOtherAppsCoroutine(
    private val viewModel : EditorShareOptionsDialogViewModel,
    private val viewData: EditorViewData
) {
    suspend fun run() {
        viewModel.sizeState.value = ShareResult.Failed

        delay(300L)

        // share file is not null that mean we already save the preview on the device
        // just share it
        if (viewModel.shareFile != null) {
            // Reuses the file already made by any share or save path that set shareFile; sizeState
            // stays Ready afterwards.
            viewModel.sizeState.value = ShareResult.Ready(viewModel.shareFile!!)
            return
        }

        // Only reached on first use; later runs find shareFile set and skip writing the bitmap.
        viewModel.shareFile = viewModel.shareHelper.createFile(
            ShareRequest(
                id = viewData.projectId,
                bitmap = viewModel.previewBitmap
            )
        )
        viewModel.sizeState.value = ShareResult.Ready(viewModel.shareFile!!)
    }
}
