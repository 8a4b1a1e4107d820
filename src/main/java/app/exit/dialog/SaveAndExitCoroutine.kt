/*
 * Walks the save-and-exit sheet's state through one save. Save(false) is set first. The preview
 * and the project entity are then written through the view model's collaborators, and finally
 * Save(true) and NavigateToEditor(inclusive = true) are set back to back. If a step throws, run
 * stops and stateHolder stays at Save(false).
 */
package app.exit.dialog

import app.preview.PreviewImageFileRequest
import app.preview.PreviewType
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel

/**
 * Saves the project the editor shows, with a preview of the canvas, then leaves the editor.
 */
class SaveAndExitCoroutine(
    private val viewModel: SaveAndExitDialogViewModel,
    private val viewData: EditorViewData,
) {
    suspend fun run() {
        viewModel.stateHolder.value = NavigationEvent.Save(false)
        val previewFile = viewModel.resourceProvider.createPreview(
            PreviewImageFileRequest(viewData.projectId, viewModel.previewBitmap, PreviewType.NORMAL)
        )
        // The cast throws ClassCastException if the repository builds another type.
        val project = viewModel.repository.buildProjectEntity(previewFile, viewData) as ProjectItemEntity
        viewModel.fileStore.updateProject(project)
        viewModel.stateHolder.value = NavigationEvent.Save(true)
        viewModel.stateHolder.value = NavigationEvent.NavigateToEditor(inclusive = true)
    }
}
