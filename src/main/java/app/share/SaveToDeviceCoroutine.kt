package app.share

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import result.states.SaveResult
import kotlinx.coroutines.delay

/**
 * 1. we need to create preview image file for bitmap gen from model
 */
class SaveToDeviceCoroutine(
    private val viewModel : EditorShareOptionsDialogViewModel,
    private val viewData: EditorViewData,
) {
    suspend fun run() {
        viewModel.formatState.value = SaveResult.Failed

        delay(300L)
        // The picture goes to the device's pictures; shareFile is the app's own copy.
        viewModel.shareHelper.saveToDevice(ShareRequest(id = viewData.projectId, bitmap = viewModel.previewBitmap))

        // share file is not null that mean we already wrote the preview's copy
        // just show it
        if (viewModel.shareFile != null) {
            viewModel.formatState.value = SaveResult.Saved(viewModel.shareFile!!)
            // Saved stays visible for one second, then the state resets to Idle.
            delay(1000L)
            viewModel.formatState.value = SaveResult.Idle
            return
        }

        // The new file is cached in shareFile, so later saves and shares reuse it instead of
        // writing the bitmap again.
        viewModel.shareFile = viewModel.shareHelper.createFile(
            ShareRequest(
                id = viewData.projectId,
                bitmap = viewModel.previewBitmap
            )
        )
        viewModel.formatState.value = SaveResult.Saved(viewModel.shareFile!!)
        delay(1000L)
        viewModel.formatState.value = SaveResult.Idle
    }
}
