package app.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_projects.ProjectListFragment
import kotlinx.coroutines.launch
import project.action.ProjectAction

class ProjectListEventHandler(val fragment: ProjectListFragment) : Function1<ProjectAction, Unit> {

    override fun invoke(action: ProjectAction) {
        when (action) {
            is ProjectAction.Delete -> {
                // The id is read before launch, so the coroutine does not depend on the action
                // object. The deletion belongs to viewModelScope and is cancelled if the view
                // model is cleared.
                val viewModel = fragment.projectListViewModel
                val projectId = action.projectItemEntity.projectId
                viewModel.viewModelScope.launch {
                    viewModel.projectRepository.deleteProject(projectId)
                }
            }
            is ProjectAction.OpenEditor -> fragment.projectSelectionViewModel.mutableSelectionState.value = ProjectSelectionResultData(action.projectItemEntity)
            is ProjectAction.ExportAsTemplate -> {
                fragment.projectSelectionViewModel.mutableSelectedItems.value = ExportAsTemplateSelectedEvent(action.projectItemEntity)
            }
            is ProjectAction.UpdateName -> {
                fragment.findNavController().navigate(ProjectListToUpdateNameDirections(action.projectItemEntity))
            }
        }
    }
}
