/*
 * Holds the LiveData behind the stroke controller. The view state starts as a ColorsViewState with
 * width 0f and no colors. There are also a stream for the latest color selection and one for the
 * color query. Each stream is exposed read-only by casting its mutable holder, and
 * viewStateLiveData and events are further names for the same streams.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shape.color.ColorListItem
import app.colors.ColorsLoader
import shapestroke.ShapeStrokeViewState
import app.color.selection.StrokeEvent as ColorQuery
import strokecolor.LatestColorSelection

class ShapeStrokeControllerViewModel @ViewModelInject constructor(
    val repository: ColorsLoader
) : ViewModel() {

    val mutableViewState =
        MutableLiveData<ShapeStrokeViewState>(ShapeStrokeViewState.ColorsViewState(0f, listOf()))
    val viewState = mutableViewState as LiveData<ShapeStrokeViewState>

    /**
     * The non-null assertion holds because the holder is created with an initial value; storing
     * null in it would make this getter throw.
     */
    val currentState: ShapeStrokeViewState get() = mutableViewState.value!!

    val mutableColors = MutableLiveData<LatestColorSelection>()
    val colors = mutableColors as LiveData<LatestColorSelection>
    val mutableQuery = MutableLiveData<ColorQuery>()
    val query = mutableQuery as LiveData<ColorQuery>

    val colorItems = ArrayList<ColorListItem>()

    // The names the editor observes
    val viewStateLiveData get() = viewState
    val events get() = colors
}
