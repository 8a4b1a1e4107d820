/*
 * Wraps the project entity selected to be opened in the editor.
 */
package app.navigation

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class ProjectSelectionResultData(val projectItemEntity: ProjectItemEntity)
