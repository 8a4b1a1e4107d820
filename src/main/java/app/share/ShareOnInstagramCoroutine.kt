package app.share

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import result.states.ExportResult
import kotlinx.coroutines.delay

/**
 * 1. we need to create preview image file for bitmap gen from model
 *
 */
class ShareOnInstagramCoroutine(
    private val viewModel : EditorShareOptionsDialogViewModel,
    private val viewData: EditorViewData
) {
    suspend fun run() {
        viewModel.qualityState.value = ExportResult.Failed

        delay(300L)

        // share file is not null that mean we already save the preview on the device
        // just share it
        if (viewModel.shareFile != null) {
            // Ready is left set with no reset to Idle, unlike the save-to-device path.
            viewModel.qualityState.value = ExportResult.Ready(viewModel.shareFile!!)
            return
        }

        // The file is stored in shareFile, which the other share and save-to-device paths also
        // reuse.
        viewModel.shareFile = viewModel.shareHelper.createFile(
            ShareRequest(
                id = viewData.projectId,
                bitmap = viewModel.previewBitmap
            )
        )
        viewModel.qualityState.value = ExportResult.Ready(viewModel.shareFile!!)
    }
}
