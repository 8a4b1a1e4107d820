/*
 * Runs once storage permission is granted and publishes the row's project as the selection; the
 * permission result's contents are not read.
 */
package app.navigation

import com.bramerel.editor.feature_projects.ProjectListFragment
import permissions.PermissionResult

class ProjectSelectionAction(
        val fragment: ProjectListFragment,
        val item: ProjectListItemViewState
) : Function1<PermissionResult, Unit> {
    override fun invoke(permissionResult: PermissionResult) {
        fragment.projectSelectionViewModel.mutableSelectionState.value = ProjectSelectionResultData(item.projectItemEntity)
    }
}
