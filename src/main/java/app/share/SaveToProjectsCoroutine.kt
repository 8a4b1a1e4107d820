/*
 * Saves the current edit as a project by rendering a preview file, building an entity from it and
 * the view data, and storing it. Progress shows in shareOptionsState as Busy, Done, then Idle.
 */
package app.share

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import app.preview.PreviewImageFileRequest
import app.preview.PreviewType
import result.states.Status2
import kotlinx.coroutines.delay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

class SaveToProjectsCoroutine(
    private val viewModel : EditorShareOptionsDialogViewModel,
    private val viewData: EditorViewData,
) {
    suspend fun run() {
        viewModel.shareOptionsState.value = Status2.Busy
        delay(300L)
        val previewFile = viewModel.resourceProvider.createPreview(
            PreviewImageFileRequest(
                previewId = viewData.projectId,
                bitmap = viewModel.previewBitmap,
                previewType = PreviewType.NORMAL
            )
        )
        // If the built entity is not a ProjectItemEntity, the cast throws before Done is set, so
        // the state stays Busy.
        viewModel.repository.buildProjectEntity(previewFile, viewData)
            .let { viewModel.fileStore.updateProject(it as ProjectItemEntity) }
        viewModel.shareOptionsState.value = Status2.Done
        // Done stays visible for one second, then the state resets to Idle.
        delay(1000L)
        viewModel.shareOptionsState.value = Status2.Idle
    }
}
