/*
 * Keeps the segmentation panel's state in LiveData and updates its isUserSubscribed flag from a
 * flow in segmentationSource, collected for as long as the ViewModel lives. getRemainingSlots
 * works out how many uses remain from limitManager's used count against a fixed cap.
 */
package com.bramerel.editor.feature_segmentation

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adjust.AdjustItemsProvider
import segmentationdata.SegmentationRepository
import app.segmentation.BackgroundAction
import app.segmentation.SegmentationControllerViewState as SegmentationViewState
import editor.callbacks.j

class SegmentationControllerViewModel(
    val repository : SegmentationRepository,
    private val segmentationSource : l_2,
    val limitManager : AdjustItemsProvider,
) : ViewModel() {

    val viewState = MutableLiveData(SegmentationViewState())
    val viewStateLive : LiveData<SegmentationViewState> = viewState
    val events = MutableLiveData<BackgroundAction>()
    val eventsLive : LiveData<BackgroundAction> = events
    var segmentationJob : Job? = null

    init {
        viewModelScope.launch {
            // Each emission replaces only isUserSubscribed in a copy of the current state; an
            // emission that is not a Boolean makes the cast throw.
            segmentationSource.d().collect { isSelected ->
                val state = getCurrentState()
                viewState.j(state.copy(isUserSubscribed = isSelected as Boolean))
            }
        }
    }

    fun getCurrentState() : SegmentationViewState {
        // Throws if the value is null; the field starts with a default state, so it is non-null
        // unless null is posted later.
        return viewState.value!!
    }

    /**
     * With a cap of 5, a used count of 3 gives 2, and a count of 7 gives -2, which is clamped to
     * 0.
     */
    fun getRemainingSlots() : Int {
        val usedSlots = limitManager.currentUsage().usedCount
        val maxLimit = 5
        val remainingSlots = maxLimit - usedSlots
        return if (remainingSlots < 0) 0 else remainingSlots
    }
}
