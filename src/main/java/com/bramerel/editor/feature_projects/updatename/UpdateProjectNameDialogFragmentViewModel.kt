package com.bramerel.editor.feature_projects.updatename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import projectdata.ProjectRepository
import app.projects.hilt.UpdateProjectNameViewState

class UpdateProjectNameDialogFragmentViewModel @Inject constructor(
    private val projectRepository: ProjectRepository
) : ViewModel() {

    val mutableNameState = MutableLiveData<UpdateProjectNameViewState>()
    /**
     * Same object as mutableNameState, exposed read-only. Every value written there reaches
     * observers of this.
     */
    val nameState = mutableNameState as LiveData<UpdateProjectNameViewState>

}
