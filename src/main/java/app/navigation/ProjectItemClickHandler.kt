/*
 * Handles a tap on a project row. A pro project tapped by a user without a subscription opens the
 * subscription screen. Every other tap first asks for write storage permission, and then
 * ProjectSelectionAction publishes the project.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_projects.ProjectListFragment
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData
import permissions.Permission
import permissions.runWithPermissions

class ProjectItemClickHandler(val fragment: ProjectListFragment) : Function1<ProjectListItemViewState, Unit> {
    override fun invoke(projectListItemViewState: ProjectListItemViewState) {
        // Example: isPro true and isUserSubscribed false leads to the subscription screen; a
        // subscribed user or a non-pro project takes the permission path.
        val needToNavigateToSubscription = !projectListItemViewState.isUserSubscribed &&
                projectListItemViewState.projectItemEntity.isPro
        if (needToNavigateToSubscription) {
            fragment.findNavController().navigate(ProjectListToSubscriptionDirections(SubscriptionFragmentLaunchData.ProjectItem))
        } else {
            fragment.runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE, onGranted = ProjectSelectionAction(fragment, projectListItemViewState))
        }
    }

}
