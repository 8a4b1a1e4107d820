/*
 * Holds the rename sheet's view state. The fragment writes it through mutableNameState and
 * observes it through nameState. The cast makes no copy, so both names refer to one LiveData
 * instance.
 */
package com.bramerel.editor.feature_projects.updatename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.projects.ProjectRepository
import app.projects.hilt.UpdateProjectNameDialogFragmentViewState

class UpdateProjectNameDialogFragmentViewModel @Inject constructor(
    val projectRepository: ProjectRepository
) : ViewModel() {

    val mutableNameState = MutableLiveData<UpdateProjectNameDialogFragmentViewState>()
    val nameState = mutableNameState as LiveData<UpdateProjectNameDialogFragmentViewState>

}
