/*
 * Holds two LiveData channels, each a writable MutableLiveData exposed again as read-only
 * LiveData.
 */
package com.bramerel.editor.feature_projects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.navigation.ExportAsTemplateSelectedEvent
import app.navigation.ProjectSelectionResultData

class ProjectSelectionViewModel: ViewModel() {
    val mutableSelectionState = MutableLiveData<ProjectSelectionResultData>()
    val selectionState: LiveData<ProjectSelectionResultData> = mutableSelectionState

    @JvmField val mutableSelectedItems = MutableLiveData<ExportAsTemplateSelectedEvent>()
    val selectedItems: LiveData<ExportAsTemplateSelectedEvent> = mutableSelectedItems
}
