package app.template.convert

import app.imageexport.ExportResult
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

/**
 * Both fields start null; exportResult stays null until an export finishes.
 */
data class TemplateCreatorFragmentViewState(
    val project: ProjectItemEntity? = null,
    val exportResult: ExportResult? = null
)
