/*
 * Holds the font picker's state as LiveData and keeps each font item's subscription flag in step
 * with the user's premium status. Two coroutines in viewModelScope write the same state: one maps
 * every list from the font loader using a premium value read once at start, the other rewrites the
 * current list whenever the premium flow emits. Both read the state through currentState, which
 * depends on mutableState starting non-null.
 */
package com.bramerel.editor.feature_fonts

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.font.picker.FontControllerEvent
import app.font.picker.FontControllerViewState
import app.font.picker.FontItemHolder
import app.font.picker.FontItemViewState
import app.fonts.FontsLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class FontControllerViewModel(
    val fontRepository: FontsLoader,
    private val fontPreferences: l_2,
) : ViewModel() {

    var selectedFont : FontItemViewState? = null

    val mutableState = MutableLiveData<FontControllerViewState>(
        FontControllerViewState(emptyList(),false)
    )
    val state: LiveData<FontControllerViewState> = mutableState

    val mutableEvents = MutableLiveData<FontItemHolder>()
    val events: LiveData<FontItemHolder> = mutableEvents

    val mutableStatus = MutableLiveData<FontControllerEvent>(FontControllerEvent.Clear())
    val status : LiveData<FontControllerEvent> = mutableStatus

    val fontJobs = ConcurrentHashMap<String, Job>()

    init {
        viewModelScope.launch {
            // The premium value is read once here, so a later change reaches the items only
            // through the second coroutine below.
            val isPremium = fontPreferences.c()
            fontRepository.fonts()
                .map { items -> items.map { it.copy(isUserSubscribed = isPremium) } }
                .collect { items ->
                    val currentState = currentState()
                    mutableState.value = currentState.copy(
                        fontItemViewStateList = items,
                        isUserSubscribed = isPremium
                    )
                }
        }
        viewModelScope.launch {
            // If no fonts have arrived yet, the current list is empty and only the state-level
            // flag changes.
            fontPreferences.d().collect { isPremium ->
                val currentState = currentState()
                val items = currentState.fontItemViewStateList.map { item ->
                    item.copy(
                        isUserSubscribed = isPremium
                    )
                }
                mutableState.value = currentState.copy(
                    fontItemViewStateList = items,
                    isUserSubscribed = isPremium
                )
            }
        }
    }

    /**
     * The !! holds because mutableState is created with a value; the lock is this view model
     * instance.
     */
    @Synchronized
    fun currentState() = mutableState.value!!
}
