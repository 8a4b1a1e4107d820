/*
 * Navigation signals for the editor: Unspecified carries nothing, and NavigateToEditor carries the
 * project entity to open.
 */
package templates2

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

sealed interface EditorNavigationEvent {
    object Unspecified : EditorNavigationEvent
    data class NavigateToEditor(
            val projectItemEntity: ProjectItemEntity
    ) : EditorNavigationEvent
}
