/*
 * Holds LiveData for the shape color panel. viewState starts as a list state with no colors, so
 * observers get a value at once. colors starts with no value, and colorItems is a plain list that
 * no LiveData tracks.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.colors.ColorsLoader
import app.shape.color.ColorListItem
import app.shape.color.ColorSelection
import app.shape.color.ColorsViewState

class ShapeColorControllerViewModel(
    val repository: ColorsLoader
) : ViewModel() {

    private val _viewState = MutableLiveData<ColorsViewState>(ColorsViewState.ColorsViewStateList(colorItems = emptyList()))
    val viewState: MutableLiveData<ColorsViewState> = _viewState

    private val _colors = MutableLiveData<ColorSelection>()
    val colors: MutableLiveData<ColorSelection> = _colors

    val colorItems = ArrayList<ColorListItem>()

    // The names its listener and coroutines use
    val mutableViewState get() = _viewState
    val mutableColors get() = _colors

}
