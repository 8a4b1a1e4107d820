/*
 * Holds the stroke panel's state as LiveData. The color view state starts as an empty color list
 * at stroke width zero. Picker events, width events and a plain list of color items sit beside it.
 * The getters below are aliases that return these same objects.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.colors.ColorsLoader
import color.state.ColorViewState
import color.state.StrokeListItem
import strokeui.ColorPickerUiState
import strokeui.StrokeWidthUiState

class ImageStrokeControllerViewModel(val repository: ColorsLoader) : ViewModel() {
    val mutableViewState =
        MutableLiveData<ColorViewState>(ColorViewState.ColorsViewStateList(0f, emptyList()))
    val viewState: LiveData<ColorViewState> = mutableViewState

    val mutableAction = MutableLiveData<ColorPickerUiState>()
    val action: LiveData<ColorPickerUiState> = mutableAction

    val mutableEffect = MutableLiveData<StrokeWidthUiState>()
    val effect: LiveData<StrokeWidthUiState> = mutableEffect

    val colorItems = ArrayList<StrokeListItem>()

    // The names its listener uses
    val colorPickerState get() = mutableAction
    val viewStateLiveData get() = mutableViewState
    val defaultColorItemViewStateList get() = colorItems
    val strokeWidthState get() = mutableEffect

    /**
     * Throws if the value was ever set to null. Otherwise the initial value keeps it non-null.
     */
    val currentViewState: ColorViewState
        get() = mutableViewState.value!!
}
