/*
 * Event carrying the project, possibly null, picked for export as a template.
 */
package app.navigation

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class ExportAsTemplateSelectedEvent(val projectItemEntity: ProjectItemEntity?)
