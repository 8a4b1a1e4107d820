package com.bramerel.editor.evtenex.ui.main.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import editorstate.ProjectLoadState
import imageloading.ImageLoader
import projectrepo.ProjectRepository
import projectsaver.ProjectSaver
import app.di.ViewVisibilityState

/**
 * Exposes project loading as LiveData: a state that always has a value and an event stream that
 * starts empty.
 */
class EditorProjectLoaderViewModel(
    private val projectRepository: ProjectRepository,
    private val projectSaver: ProjectSaver,
    private val fileDispatcher: ImageLoader
) : ViewModel() {

    private val _loadState = MutableLiveData<ProjectLoadState>(ProjectLoadState.Idle)
    val loadState: LiveData<ProjectLoadState> = _loadState

    /**
     * Has no initial value, so observers receive nothing until the first event is posted.
     */
    private val _loadEvent = MutableLiveData<ViewVisibilityState>()
    val loadEvent: LiveData<ViewVisibilityState> = _loadEvent
}
