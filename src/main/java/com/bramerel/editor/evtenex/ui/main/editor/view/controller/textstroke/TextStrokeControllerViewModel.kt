/*
 * Holds the text stroke editor state. The view state LiveData starts as a ColorsViewState with
 * width 100f and no colors. Color and width selection events each have their own LiveData. Each
 * *LiveData property is the same object as its *Data one.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.colors.ColorsLoader
import textcolor.TextColorItem
import app.editor.textstroke.SelectedTextStrokeColorChangedEvent
import app.editor.textstroke.SelectedTextStrokeWidthChangedEvent
import app.editor.textstroke.TextStrokeViewState

class TextStrokeControllerViewModel(
    val dataSource: ColorsLoader
) : ViewModel() {

    val viewStateData =
        MutableLiveData<TextStrokeViewState>(TextStrokeViewState.ColorsViewState(100f, emptyList()))

    val viewStateLiveData: MutableLiveData<TextStrokeViewState> = viewStateData

    /**
     * Backed by the initial ColorsViewState, so this throws only if null is set later.
     */
    val viewState: TextStrokeViewState get() = viewStateData.value!!

    val colorData = MutableLiveData<SelectedTextStrokeColorChangedEvent>()
    val colorLiveData: MutableLiveData<SelectedTextStrokeColorChangedEvent> = colorData

    val widthData = MutableLiveData<SelectedTextStrokeWidthChangedEvent>()
    val widthLiveData: MutableLiveData<SelectedTextStrokeWidthChangedEvent> = widthData
    val selectedColors: ArrayList<TextColorItem> = ArrayList()
}
