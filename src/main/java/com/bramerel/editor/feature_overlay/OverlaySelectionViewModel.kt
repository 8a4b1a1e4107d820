/*
 * Feeds the overlay picker screen with categories and returns the picked overlay. On creation it
 * starts two coroutines in viewModelScope, one reloading through the loader and one collecting
 * categories from the local DAO into state. Both are cancelled when the ViewModel is cleared.
 * addSelection turns a downloaded item into a result holding its id, URL and file Uri, which the
 * fragment observes to send back before closing.
 */
package com.bramerel.editor.feature_overlay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.overlay.OverlaySelectionFragmentViewState
import app.overlay.OverlaySelectionResultData
import overlaydataloader.OverlayDataLoader
import android.net.Uri
import com.bramerel.editor.base_model.DownloadFileState
import java.io.File
import overlaypacklist.OverlayItemViewState

class OverlaySelectionViewModel(
    private val loader: OverlayDataLoader
) : ViewModel() {

    private val mutableState = MutableLiveData<OverlaySelectionFragmentViewState>()
    val state = mutableState

    val mutableResult = MutableLiveData<OverlaySelectionResultData>()
    val result = mutableResult

    init {
        viewModelScope.launch {
            loader.reload()
        }

        viewModelScope.launch {
            loader.overlayRepository.localDataSource.overlayDao.getCategories().collect {
                mutableState.value = OverlaySelectionFragmentViewState(
                    overlayCategories = it
                )
            }
        }

    }

    /**
     * A pick from a pack page: once its download has completed, the local file is the result.
     */
    fun addSelection(item: OverlayItemViewState) {
        val state = item.overlayDownloadFileState
        // An item whose download has not completed sets no result, so picking it does nothing
        // here.
        if (state is DownloadFileState.Completed) {
            mutableResult.value = OverlaySelectionResultData(
                item.overlayItemEntity.overlayId,
                item.overlayItemEntity.overlayUrl,
                Uri.fromFile(File(state.filePath))
            )
        }
    }
}
