/*
 * Opens the item options screen with the tapped row's project entity as its argument, without any
 * subscription or permission check.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_projects.ProjectListFragment

class ProjectItemOpenHandler(val fragment: ProjectListFragment) : Function1<ProjectListItemViewState, Unit> {
    override fun invoke(projectListItemViewState: ProjectListItemViewState) {
        fragment.findNavController().navigate(ProjectListToItemOptionsDirections(projectListItemViewState.projectItemEntity))
    }

}
