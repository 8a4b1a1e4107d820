package app.template.convert

import app.projects.ProjectRepository
import app.wrapper.SourceHolder
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel

/**
 * Replaces the whole state, so any earlier export result is cleared.
 */
private suspend fun TemplateCreatorViewModel.initialize(projectId: String) {
    val source = (preferences.holder as SourceHolder).source
    val repo = source.repository as ProjectRepository
    val project = repo.getProject(projectId)
    mutableState.value = TemplateCreatorFragmentViewState(project)
}
