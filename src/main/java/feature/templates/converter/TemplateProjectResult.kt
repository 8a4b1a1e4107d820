/*
 * Outcome of turning a template into a project, from start through preview download to a failed or
 * completed result. Every case carries its template, overriding the base property so that each
 * subclass takes it in its own constructor.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity

sealed class TemplateProjectResult(
    open val templateItemEntity: TemplateItemEntity
) {

    data class Started(
        override val templateItemEntity: TemplateItemEntity
    ) : TemplateProjectResult(templateItemEntity)

    data class Failed(
        override val templateItemEntity: TemplateItemEntity
    ) : TemplateProjectResult(templateItemEntity)

    /**
     * Not a data class, so equality is by identity; its array fields would compare by reference in
     * any case.
     */
    class PreviewDownloading(
        override val templateItemEntity: TemplateItemEntity,
        val previews: Array<ProjectItemState>,
        val previewFileDownloadFileState: DownloadFileState
    ) : TemplateProjectResult(templateItemEntity)

    /**
     * Only this case carries the finished project entity.
     */
    data class Completed(
        override val templateItemEntity: TemplateItemEntity,
        val projectItemEntity: ProjectItemEntity
    ) : TemplateProjectResult(templateItemEntity)
}
