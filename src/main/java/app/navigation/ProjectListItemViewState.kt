/*
 * One row's state: its project entity and the user's subscription flag.
 */
package app.navigation

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class ProjectListItemViewState(@JvmField val projectItemEntity: ProjectItemEntity, @JvmField val isUserSubscribed: Boolean)
