/*
 * Holds the template creator's project and the result of its last export, both defaulting to null.
 */
package app.template.convert

import exportresult.ExportResult
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class TemplateCreatorFragmentViewState(
    @JvmField val project: ProjectItemEntity? = null,
    @JvmField val exportResult: ExportResult? = null
)
