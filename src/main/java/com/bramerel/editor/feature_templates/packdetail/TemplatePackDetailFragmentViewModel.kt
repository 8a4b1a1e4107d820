/*
 * Holds a pack's detail state: loading code writes the mutable detailState, and the fragment
 * observes it only through the read-only detail.
 */
package com.bramerel.editor.feature_templates.packdetail

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.templatedetail.TemplatePackDetailViewState
import templates.TemplateDataLoader

class TemplatePackDetailFragmentViewModel(
    val templateDataLoader: TemplateDataLoader,
    val settings: l_2,
) : ViewModel() {

    val detailState = MutableLiveData<TemplatePackDetailViewState>()
    val detail: LiveData<TemplatePackDetailViewState> = detailState
}
