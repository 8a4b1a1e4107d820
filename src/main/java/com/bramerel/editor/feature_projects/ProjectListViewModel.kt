/*
 * Builds the project list view state by combining the sorted project stream with
 * projectSource.d(), turning each project and the latest selected id into a list item. Both
 * coroutines start from init in viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.bramerel.editor.feature_projects

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.projects.ProjectRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.navigation.loadSubscriberInfo
import app.navigation.ProjectListFragmentViewState
import app.navigation.ProjectListItemViewState
import app.projects.flow.SortedProjectsFlow
import rateus.RateUsPreferences

class ProjectListViewModel(
    val projectRepository: ProjectRepository,
    val projectSource: l_2,
    val reviewPromptStore: RateUsPreferences
): ViewModel() {

    val mutableProjects =
        MutableLiveData(ProjectListFragmentViewState(false, projectItemViewStateList = arrayListOf()))
    val projects: LiveData<ProjectListFragmentViewState> = mutableProjects

    init {
        viewModelScope.launch {
            // Projects come straight from the local data source
            SortedProjectsFlow(
                projectRepository.observeProjects()
            ).combine(projectSource.d()) {
                    // combine emits only after both flows have emitted once; after that it emits
                    // on each new value from either flow, paired with the other flow's latest
                    // value.
                    projectItems, selectedId ->
                mutableProjects.value!!.copy(
                    projectItemViewStateList = projectItems.map {
                        ProjectListItemViewState(it, selectedId)
                    }
                )
            }.collect { mutableProjects.value = it }
        }
        // A separate coroutine, so this call does not wait for the project collection.
        viewModelScope.launch { loadSubscriberInfo() }
    }
}
