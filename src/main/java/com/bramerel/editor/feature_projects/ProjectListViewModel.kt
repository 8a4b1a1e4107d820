package com.bramerel.editor.feature_projects

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.projects.ProjectRepository
import domain.ProjectUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import local.ProjectDao
import app.navigation.LoadSubscriberInfoCoroutine
import app.navigation.ProjectListFragmentViewState
import app.navigation.ProjectListItemViewState
import app.projects.flow.SortedProjectsFlow
import rateus.RateUsPreferences

class ProjectListViewModel(
    val projectRepository: ProjectUseCase,
    val projectSource: l_2,
    val reviewPromptStore: RateUsPreferences
): ViewModel() {

    /**
     * Starts with an empty list so the value!! in the combine below is never null.
     */
    private val mutableProjects =
        MutableLiveData(ProjectListFragmentViewState(false, projectItemViewStateList = arrayListOf()))
    val projects: LiveData<ProjectListFragmentViewState> = mutableProjects

    init {
        // viewModelScope cancels this collection when the ViewModel is cleared.
        viewModelScope.launch {
            // Projects come straight from the local data source
            SortedProjectsFlow(
                ((projectRepository.repository as ProjectRepository).localDataSource.dao as ProjectDao).getProjects()
            ).combine(projectSource.d()) {
                    projectItems, selectedId ->
                mutableProjects.value!!.copy(
                    projectItemViewStateList = projectItems.map {
                        // Every item gets the same selectedId from the latest emission.
                        ProjectListItemViewState(it, selectedId)
                    }
                )
            }.collect { mutableProjects.j(it) }
        }
        viewModelScope.launch(block = LoadSubscriberInfoCoroutine(this@ProjectListViewModel, null))
    }
}
