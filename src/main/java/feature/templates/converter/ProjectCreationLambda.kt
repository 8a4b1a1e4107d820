/*
 * Turns the current states of a template's project items and of its preview file into one
 * TemplateProjectResult. Each call maps one pair of state snapshots to Completed, Failed, Started
 * or PreviewDownloading, checked in that order. Only the Completed case builds a new
 * ProjectItemEntity, with a fresh id from the converter's repository.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.ProjectType
import com.bramerel.editor.base_model.isCompleted
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import java.util.Date

internal class ProjectCreationLambda(
    private val previewSource: TemplateToProjectDataConverter,
    private val template: TemplateItemEntity
) {

    suspend operator fun invoke(
        projectStates: Array<ProjectItemState>, previewState: DownloadFileState
    ) = if (projectStates.all { it is ProjectItemState.Loaded } && previewState.isCompleted()) {
        val items = projectStates.map { (it as ProjectItemState.Loaded).item }
        // Throws if the converter's repository is null.
        val projectId = previewSource.projectRepository!!.generate()
        // The two times come from separate Date() calls, so they can differ by a millisecond.
        val project = ProjectItemEntity(
            projectId,
            template.templateName,
            null,
            ProjectType.TEMPLATE,
            previewState.filePath,
            template.templateSize,
            Date().time,
            Date().time,
            template.isPro,
            items
        )
        TemplateProjectResult.Completed(template, project)
    } else when {
        // Failure is checked before Started: one errored item or a failed preview fails the whole
        // template.
        projectStates.any { it is ProjectItemState.Errored } || previewState is DownloadFileState.Failed -> {
            TemplateProjectResult.Failed(template)
        }
        // Started only while no item has begun and the preview reports Started; for example, one
        // Downloading item with a Started preview falls through to PreviewDownloading.
        projectStates.all { it is ProjectItemState.Idle } && previewState is DownloadFileState.Started -> {
            TemplateProjectResult.Started(template)
        }
        else -> TemplateProjectResult.PreviewDownloading(
            template,
            projectStates,
            previewState
        )
    }
}
