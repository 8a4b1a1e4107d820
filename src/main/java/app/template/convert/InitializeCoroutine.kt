package app.template.convert

import app.projects.ProjectRepository
import app.wrapper.SourceHolder
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the whole state, so any earlier export result is cleared.
 */
private suspend fun TemplateCreatorViewModel.initialize(projectId: String) {
    val repo = preferences
    val project = repo.getProject(projectId)
    mutableState.value = TemplateCreatorFragmentViewState(project)
}

/**
 * The template creator's load block: the fragment launches it in the view model's scope with the
 * id of the project to export.
 */
class InitializeCoroutine(
    private val viewModel: TemplateCreatorViewModel,
    private val projectId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.initialize(projectId)
}
