/*
 * Holds the template creator's screen state in a LiveData, together with the project, conversion,
 * file and upload dependencies passed to its constructor.
 */
package com.bramerel.editor.feature_template_creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.projects.ProjectRepository as Preferences
import app.template.convert.ProjectToTemplateConverter
import app.template.convert.TemplateCreatorFragmentViewState as TemplateCreatorViewState
import app.template.uploader.TemplateItemUploader
import storage.FileStore

class TemplateCreatorViewModel(
    val preferences: Preferences,
    val templateUseCase: ProjectToTemplateConverter,
    val fileStore: FileStore,
    val cacheManager: TemplateItemUploader
) : ViewModel() {
    val mutableState: MutableLiveData<TemplateCreatorViewState> = MutableLiveData()

    /**
     * The same instance as mutableState, so a value set through either name reaches every observer
     * of state.
     */
    val state: MutableLiveData<TemplateCreatorViewState> = mutableState

}
