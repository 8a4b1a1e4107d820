/*
 * Holds the project being renamed, the name typed so far and the latest rename event, which is
 * null before any rename.
 */
package app.projects.hilt

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class UpdateProjectNameDialogFragmentViewState(
    val projectItemEntity: ProjectItemEntity,
    @JvmField val currentProjectName: String,
    @JvmField val projectNameUpdateEvent: ProjectNameUpdateEvent?
)
