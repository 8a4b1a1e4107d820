/*
 * Starts two coroutines in viewModelScope when it is created. One asks the loader to reload, and
 * the other collects categories from the local DAO and turns each list into view state. Both stop
 * when the view model is cleared. mutableEvents is public, so code outside this class posts the
 * selection events.
 */
package com.bramerel.editor.feature_sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sticker.loader.StickerDataLoader
import app.ui.StickerSelectionResultData
import app.ui.StickerSelectionFragmentViewState
import kotlinx.coroutines.launch

class StickerSelectionViewModel(private val repository: StickerDataLoader) : ViewModel() {

    private val mutableStickers = MutableLiveData<StickerSelectionFragmentViewState>()
    val stickers: LiveData<StickerSelectionFragmentViewState> = mutableStickers

    val mutableEvents = MutableLiveData<StickerSelectionResultData>()
    val events: LiveData<StickerSelectionResultData> = mutableEvents

    init {
        viewModelScope.launch { repository.reload() }
        // This needs its own coroutine because collect suspends for as long as the flow runs,
        // which would block any work placed after it.
        viewModelScope.launch {
            repository.stickerRepository.localSource.dao.observeCategories()
                .collect { value -> mutableStickers.value = StickerSelectionFragmentViewState(value) }
        }
    }
}
