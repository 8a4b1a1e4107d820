package app.share

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import app.preview.PreviewImageFileRequest
import app.preview.PreviewType
import result.states.Status2
import subscription.AppUtils

class SaveToProjectsCoroutine(
    private val viewModel : EditorShareOptionsDialogViewModel,
    private val viewData: EditorViewData,
) {
    suspend fun run() {
        viewModel.shareOptionsState.value = Status2.Busy
        AppUtils.delay(300L)
        // Unlike the share paths, this always writes a new preview file; shareFile is neither read
        // nor set.
        val previewFile = viewModel.resourceProvider.createPreview(
            PreviewImageFileRequest(
                id = viewData.getProjectId(),
                bitmap = viewModel.previewBitmap,
                type = PreviewType.NORMAL
            )
        )
        viewModel.repository.buildProjectEntity(previewFile, viewData)
            .let { viewModel.fileStore.saveProject(it) }
        viewModel.shareOptionsState.value = Status2.Done
        // Done stays visible for one second before resetting to Idle.
        AppUtils.delay(1000L)
        viewModel.shareOptionsState.value = Status2.Idle
    }
}
