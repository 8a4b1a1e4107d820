/*
 * Whole list screen state: the subscription flag plus every row's state.
 */
package app.navigation

data class ProjectListFragmentViewState(val isUserSubscribed: Boolean, val projectItemViewStateList: List<ProjectListItemViewState>)
