/*
 * Renames the project held in the view model's state, marking the rename in progress before the
 * repository call and completed after it returns.
 */
package app.projects.hilt

import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateProjectNameLambda(
    private val viewModel: UpdateProjectNameDialogFragmentViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads the state once, and both later writes are copies of this snapshot; throws if the
        // state was never set.
        val viewState = viewModel.mutableNameState.value!!
        viewModel.mutableNameState.value =
            viewState.copy(projectNameUpdateEvent = ProjectNameUpdateEvent.InProgress())
        // The project id and the new name both come from the snapshot read above.
        viewModel.projectRepository.renameProject(
            viewState.projectItemEntity.projectId,
            viewState.currentProjectName
        )
        // Completed is set only if renameProject returns normally; an exception leaves InProgress
        // in the state.
        viewModel.mutableNameState.value =
            viewState.copy(projectNameUpdateEvent = ProjectNameUpdateEvent.Completed())
    }
}
