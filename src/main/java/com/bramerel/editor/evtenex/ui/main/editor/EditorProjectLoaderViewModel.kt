/*
 * Holds the observable state for loading a project. One MutableLiveData carries the load state: it
 * is exposed read-only as loadState and writable as navigationEvent. A second LiveData carries
 * view visibility events.
 */
package com.bramerel.editor.evtenex.ui.main.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import editor.callbacks.EditorNavigationEvent as ProjectLoadState
import app.imageloader.BitmapUtils as ImageLoader
import app.random.RandomStringGenerator as ProjectRepository
import editor.converter.EditorViewItemMapper as ProjectSaver
import app.di.ViewVisibilityState

class EditorProjectLoaderViewModel(
    val projectRepository: ProjectRepository,
    val projectSaver: ProjectSaver,
    private val fileDispatcher: ImageLoader
) : ViewModel() {

    /**
     * Starts at Empty, so observers get a value before any load. navigationEvent returns this same
     * instance, so values set through it reach loadState observers.
     */
    private val _loadState = MutableLiveData<ProjectLoadState>(ProjectLoadState.Empty)
    val loadState: LiveData<ProjectLoadState> = _loadState

    /** Where loading sends the editor next (media selection); Empty once handled. */
    val navigationEvent: MutableLiveData<ProjectLoadState> get() = _loadState

    private val _loadEvent = MutableLiveData<ViewVisibilityState>()
    /**
     * This is the same instance as _loadEvent and it has no initial value, so observers receive
     * nothing until the first value is set.
     */
    val loadEvent: MutableLiveData<ViewVisibilityState> = _loadEvent
}
