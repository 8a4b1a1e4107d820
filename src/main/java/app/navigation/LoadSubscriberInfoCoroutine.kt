/*
 * Replaces the project list state's subscription flag with projectSource.c(), keeping everything
 * else; the current state must be non-null.
 */
package app.navigation

import com.bramerel.editor.feature_projects.ProjectListViewModel

suspend fun ProjectListViewModel.loadSubscriberInfo() {
    mutableProjects.value = mutableProjects.value!!.copy(
            isUserSubscribed = projectSource.c()
    )
}
