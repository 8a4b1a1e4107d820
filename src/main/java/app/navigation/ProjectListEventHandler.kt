package app.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_projects.ProjectListFragment
import dao.ProjectDaoImpl
import kotlinx.coroutines.launch
import project.action.ProjectAction
import repository.ProjectRepositoryImpl

class ProjectListEventHandler(val fragment: ProjectListFragment) : Function1<ProjectAction, Unit> {

    override fun invoke(action: ProjectAction) {
        when (action) {
            is ProjectAction.DeleteAction -> {
                // The id is read before launch, so the coroutine does not depend on the action
                // object. The deletion belongs to viewModelScope and is cancelled if the view
                // model is cleared. The casts require these exact repository and DAO
                // implementations.
                val viewModel = fragment.viewModel
                val projectId = action.projectItemEntity.projectId
                viewModel.viewModelScope.launch {
                    ((viewModel.deleteProjectUseCase.projectRepository as ProjectRepositoryImpl).localDataSource.projectDao as ProjectDaoImpl)
                            .deleteProject(projectId)
                }
            }
            is ProjectAction.OpenEditorAction -> fragment.selectionViewModel.projectSelectionResult.value = ProjectSelectionResultData(action.projectItemEntity)
            is ProjectAction.ExportAsTemplateAction -> {
                fragment.selectionViewModel.exportAsTemplateSelectedEvent.value = ExportAsTemplateSelectedEvent(action.projectItemEntity)
            }
            is ProjectAction.UpdateNameAction -> {
                fragment.findNavController().navigate(MainActionUpdateProjectName(action.projectItemEntity))
            }
        }
    }
}
