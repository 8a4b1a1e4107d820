/*
 * Holds the text color controller's state: a view state starting as an empty ColorsViewStateList,
 * a nullable selected-color event holder, and a list of TextColorItem. The getters below expose
 * these same objects under further names. viewState and selectedColorEvent hand out the mutable
 * holders themselves, so callers can write to them, while viewStateLive and events are typed
 * read-only.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.colors.ColorsLoader
import textcolor.SelectedTextColorChangedEvent
import textcolor.TextColorItem
import textcolor.TextColorViewState

class TextColorControllerViewModel @ViewModelInject constructor(
        private val repository: ColorsLoader
) : ViewModel() {

    private val mutableViewState =
            MutableLiveData<TextColorViewState>(TextColorViewState.ColorsViewStateList(listOf()))
    val viewState = mutableViewState

    private val mutableSelectedColor = MutableLiveData<SelectedTextColorChangedEvent?>()
    val selectedColor = mutableSelectedColor as LiveData<SelectedTextColorChangedEvent?>

    /**
     * One list backs both colorItems and items, so a change through either name shows through the
     * other.
     */
    private val textColorItems = ArrayList<TextColorItem>()

    // The names its listener, coroutines and the editor read
    val viewStateLive: LiveData<TextColorViewState> get() = mutableViewState
    val selectedColorEvent get() = mutableSelectedColor
    val events get() = selectedColor
    val colorItems get() = textColorItems
    val items get() = textColorItems
    val colorsLoader get() = repository
}
