/*
 * On creation, loads the background colors once inside viewModelScope, wraps each in a
 * BackgroundColorItemViewState kept in colorItems, and publishes them as a list state. selectColor
 * then switches the same LiveData between that full list and a search result for the typed text.
 * viewState is the same object as viewStateMutable, so observers of either see every update.
 */
package com.bramerel.editor.feature_background.colors

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backgroundcolors.BackgroundColorsLoader
import app.background.ui.BackgroundItem
import app.background.colors.BackgroundColorItemViewState
import app.background.colors.ColorsViewState
import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity
import gradient.GradientDirection
import kotlinx.coroutines.launch

class BackgroundColorsViewModel(
    val colorRepository: BackgroundColorsLoader,
) : ViewModel() {
    val viewStateMutable: MutableLiveData<ColorsViewState> = MutableLiveData()
    val viewState: MutableLiveData<ColorsViewState> = viewStateMutable
    val colorSelection: MutableLiveData<BackgroundItem> = MutableLiveData()
    val colorItems = ArrayList<BackgroundColorItemViewState>()
    init {
        viewModelScope.launch {
            val backgroundColors = colorRepository.getBackgroundColorsSync()
            // colorItems is filled only here, so a selectColor call that arrives before this point
            // emits a list state built from an empty colorItems.
            colorItems.addAll(backgroundColors.map { backgroundColor ->
                BackgroundColorItemViewState(backgroundColor)
            })
            viewStateMutable.setValue(ColorsViewState.ColorsViewStateList(colorItems))
        }
    }

    fun selectColor(color: String) {

        // Text shorter than two characters, such as "" or "#", restores the full list instead of
        // searching.
        if (color.length < 2) {
            viewStateMutable.setValue(ColorsViewState.ColorsViewStateList(colorItems))
        } else {
            var isColor = true
            try {
                // Only whether parsing succeeds matters here, and the parsed value is discarded:
                // "#FF0000" or "red" parse, while "#FF00" throws IllegalArgumentException.
                Color.parseColor(color)
            } catch (ex: IllegalArgumentException) {
                isColor = false
            }
            viewStateMutable.setValue(if (!isColor) {
                // Text that does not parse still produces a search result, with the query kept and
                // no items.
                ColorsViewState.SearchResultViewState(color, emptyList())
            } else {
                // A parsable text yields exactly one item, built from the text itself, the text
                // repeated in a two-element list, and GradientDirection.BL_TR.
                ColorsViewState.SearchResultViewState(color, listOf(BackgroundColorItemViewState(BackgroundColorItemEntity(color, listOf(color, color), GradientDirection.BL_TR))))
            })
        }
    }
}
