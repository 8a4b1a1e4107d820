/*
 * Keeps the adjust panel's view state and model holder in MutableLiveData; viewState and items
 * return those same mutable objects, so callers can both observe and set them.
 */
package com.bramerel.editor.feature_adjust

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import factory.ViewItemFactory
import app.adjust.AdjustItemsProvider
import adjust.ui.AdjustControllerViewState
import adjust.ui.EditorAdjustModelHolder

class AdjustControllerViewModel(
    val repository: AdjustItemsProvider,
    val adjustUseCase: ViewItemFactory
) : ViewModel() {

    val _viewStateData = MutableLiveData<AdjustControllerViewState>()
    val viewState get() = _viewStateData

    val _itemsData = MutableLiveData<EditorAdjustModelHolder>()
    val items get() = _itemsData

}
