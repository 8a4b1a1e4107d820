package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: the create-project screen posts the chosen size here and the host that opens
 * the editor reads it.
 */
class ProjectSizeSharedViewModel : ViewModel() {
    @JvmField
    val projectSizeEvent = MutableLiveData<ProjectSizeEvent>()
}
